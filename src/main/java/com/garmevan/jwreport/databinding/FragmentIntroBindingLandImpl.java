/*
 * Binds the landscape intro page with the same four slots and the same ID-to-slot map as
 * FragmentIntroBindingImpl. FragmentIntroBinding therefore receives the same views in the same
 * order whichever layout was inflated, and the dirty flag holds nothing beyond a pending-rebind
 * marker.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds an intro page in landscape (layout-land/fragment_intro).
 */
public class FragmentIntroBindingLandImpl extends FragmentIntroBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        // These IDs must match those in FragmentIntroBindingImpl. Code that reads the shared
        // FragmentIntroBinding fields works with either layout only because both map intro_image,
        // intro_subtitle and intro_title to slots 1, 2 and 3.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.intro_image, 1);
        viewIdsMap.put(R.id.intro_subtitle, 2);
        viewIdsMap.put(R.id.intro_title, 3);
    }

    public FragmentIntroBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private FragmentIntroBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = -1;
}

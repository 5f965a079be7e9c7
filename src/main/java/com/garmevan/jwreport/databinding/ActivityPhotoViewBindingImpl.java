/*
 * Builds the photo screen's binding: mapBindings fills three slots from the view tree, slot 0 with
 * the root frame and slots 1 and 2 with the mapped image view and toolbar, and the constructor
 * casts them into the base fields. It has no expressions, so it only tracks whether a rebind is
 * pending.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the photo screen (layout/activity_photo_view).
 */
public class ActivityPhotoViewBindingImpl extends ActivityPhotoViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.image_view, 1);
        viewIdsMap.put(R.id.toolbar, 2);
    }

    public ActivityPhotoViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private ActivityPhotoViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // Clears the tag the layout set on the root, which mapBindings has already used, then
        // links this binding to the root view.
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

    /**
     * True while the flag is nonzero, which holds from creation until the first executeBindings.
     */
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

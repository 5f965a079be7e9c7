/*
 * Builds the permissions screen's binding: only the grant button has a mapped id, so mapBindings
 * needs two slots, slot 0 for the root LinearLayout and slot 1 for the button, and the constructor
 * casts them into the base fields. The rest of the class only keeps the pending-rebind flag.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the permissions intro screen (layout/activity_intro_permissions).
 */
public class ActivityIntroPermissionsBindingImpl extends ActivityIntroPermissionsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.grant_permissions_button, 1);
    }

    public ActivityIntroPermissionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private ActivityIntroPermissionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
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
        // Asks the library to rebind; since executeBindings only zeroes the flag, a rebind changes
        // no view.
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

    /**
     * Starts at -1, which is nonzero, so a binding counts as pending from creation; invalidateAll
     * then sets 1 and executeBindings sets 0.
     */
    private long dirtyFlags = -1;
}

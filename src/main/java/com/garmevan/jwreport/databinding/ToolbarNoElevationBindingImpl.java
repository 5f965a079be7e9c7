/*
 * Binds a layout that is only a toolbar at its root. With no id table, the view scan fills one
 * slot, which is cast into the parent's toolbar field. The constructor then clears that toolbar's
 * tag, attaches the binding to the root and marks it dirty so that a rebind is requested.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public class ToolbarNoElevationBindingImpl extends ToolbarNoElevationBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;


    public ToolbarNoElevationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarNoElevationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long oldDirtyFlags = dirtyFlags;
            // Nothing is applied to the views here, and clearing the flag under the lock is what
            // makes hasPendingBindings return false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

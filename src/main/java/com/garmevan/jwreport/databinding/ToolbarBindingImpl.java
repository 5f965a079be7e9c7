/*
 * Binds a layout whose root view is the toolbar itself, so the id table is null and the one-slot
 * array holds only that root. Slot 0 is cast into the parent's toolbar field, whose tag is then
 * cleared before the binding is attached to it.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public class ToolbarBindingImpl extends ToolbarBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;


    public ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A null id table means only the root is collected, which is why the array size is 1.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

/*
 * Creates the counter binding by collecting the root and its three id-tagged children into an
 * array and casting each slot into the parent's fields. The root itself fills the parent's layout
 * field, so no separate private root reference is kept. A single dirty flag, guarded by the
 * object's lock, tracks whether a bind pass is due.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class IncrementButtonBindingImpl extends IncrementButtonBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subtract_button, 1);
        sViewsWithIds.put(R.id.number_counter, 2);
        sViewsWithIds.put(R.id.add_button, 3);
    }

    private long dirtyFlags = -1;


    public IncrementButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0, then the subtract button, the number label and the
        // add button at 1 to 3.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncrementButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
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

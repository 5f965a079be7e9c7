/*
 * Wraps an inflated search-result row. The view tree is scanned once into a three-slot array, the
 * icon and title come from slots 1 and 2, and the root layout comes from slot 0. Construction ends
 * by marking everything dirty and asking for a rebind, and because there are no variables to
 * apply, a bind pass only resets the flag.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class SearchResultBindingImpl extends SearchResultBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_result_icon, 1);
        sViewsWithIds.put(R.id.search_result_title, 2);
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * A nonzero value means a bind is pending: it is -1 until invalidateAll sets it to 1, and 0
     * after executeBindings runs.
     */
    private long dirtyFlags = -1;


    public SearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // Any nonzero value, including the starting -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

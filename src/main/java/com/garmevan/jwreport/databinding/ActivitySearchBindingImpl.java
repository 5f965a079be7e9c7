/*
 * Resolves the search layout's views into a six-slot array and passes them, cast to their types,
 * to the base constructor. The layout binds no variables, so the dirty flag only records whether a
 * rebind has been requested. The constructor ends with invalidateAll, which sets the flag to 1 and
 * schedules a rebind; executeBindings then just clears it.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the search screen (layout/activity_search).
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        // Slot numbers start at 1 because slot 0 is kept for the root view. For example,
        // R.id.search_results lands in bindings[4] and is passed on as searchResults.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.toolbar_container, 1);
        viewIdsMap.put(R.id.toolbar, 2);
        viewIdsMap.put(R.id.search_view, 3);
        viewIdsMap.put(R.id.search_results, 4);
        viewIdsMap.put(R.id.empty_view, 5);
    }

    public ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    private ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.SearchView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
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

    /**
     * The initializer runs right after the super call, so the flag holds -1 only briefly; the
     * constructor's closing invalidateAll sets it to 1 before the object is returned.
     */
    private long dirtyFlags = -1;
}

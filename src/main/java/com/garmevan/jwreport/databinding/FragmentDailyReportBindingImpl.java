/*
 * Binds the daily report fragment layout to its list and empty view without data variables. The
 * two ids fill slots 1 and 2 and the FrameLayout root takes slot 0. The base class only takes the
 * list and empty view, so the root is kept in a private field here. A rebind pass only resets the
 * dirty flag.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class FragmentDailyReportBindingImpl extends FragmentDailyReportBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.daily_reports_list, 1);
        viewIdsMap.put(R.id.empty_view, 2);
    }
    
    public FragmentDailyReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private FragmentDailyReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.garmevan.jwreport.utils.recyclerview.ListRecyclerView) bindings[1], (android.widget.TextView) bindings[2]);
        // Assigned here because the base class has no field for the root; it must be set before
        // the next line uses it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // A nonzero value means a pass is queued.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;
}

/*
 * Binds the statistics screen layout by finding the bar chart, the root container and an included
 * toolbar layout in the inflated view tree and handing them to the superclass fields. Dirty state
 * is a bit mask guarded by this object's lock. invalidateAll marks this binding and the toolbar
 * dirty and asks for a rebind. executeBindings clears the mask, then runs the toolbar's own
 * pending bindings.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.andrefrsousa.tools.ministrypad.R;
import com.github.mikephil.charting.charts.BarChart;

public class FragmentStatsBindingImpl extends FragmentStatsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include whose layout tag is "toolbar", and mapBindings
        // stores that inner binding in slot 1. The hours chart id goes to slot 2, so the array
        // needs three slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hours_chart, 2);
    }
    private long mDirtyFlags = -1L;

    public FragmentStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BarChart) bindings[2]
            , (RelativeLayout) bindings[0]
            , (com.garmevan.jwreport.databinding.ToolbarBinding) bindings[1]
            );
        statsContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

}

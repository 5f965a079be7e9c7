/*
 * Concrete binding for the reports tab: it finds three views by id in one tree walk, passes them
 * to the base class and keeps one dirty flag that rebinding clears, since no expressions or
 * includes are bound.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the reports tab (layout/fragment_reports).
 */
public class FragmentReportsBindingImpl extends FragmentReportsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        // Three ids take slots 1 to 3; slot 0 is the root, so four slots are requested.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.reports_list, 1);
        viewIdsMap.put(R.id.empty_view, 2);
        viewIdsMap.put(R.id.ad_container, 3);
    }

    public FragmentReportsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private FragmentReportsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: slot 3 (ad_container) first, then the empty view,
        // then the list; the casts fail at runtime if the layout's view types differ.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.garmevan.jwreport.utils.recyclerview.ListRecyclerView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 1 and asks for a first pass.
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

/*
 * Maps the main screen's inflated tree into a nine-slot array and passes the views, cast to their
 * types, to the base constructor; slot 0 is the drawer root. No variables are bound, so the dirty
 * flag only tracks whether a rebind has been requested. invalidateAll sets it to 1 and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the main screen (layout/activity_tabs).
 */
public class ActivityTabsBindingImpl extends ActivityTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        // Each ID gets its own slot from 1 to 8. For example, R.id.fab_left maps to slot 6, which
        // the private constructor passes as fabLeft, while R.id.fab in slot 7 becomes fab.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.content_container, 1);
        viewIdsMap.put(R.id.app_bar, 2);
        viewIdsMap.put(R.id.toolbar, 3);
        viewIdsMap.put(R.id.tabs_container, 4);
        viewIdsMap.put(R.id.bottom_navigation_view, 5);
        viewIdsMap.put(R.id.fab_left, 6);
        viewIdsMap.put(R.id.fab, 7);
        viewIdsMap.put(R.id.navigationView, 8);
    }

    public ActivityTabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }

    private ActivityTabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.BottomNavigationView) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (com.garmevan.jwreport.utils.CustomDrawerLayout) bindings[0]
            , (android.support.design.widget.FloatingActionButton) bindings[7]
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.support.design.widget.NavigationView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        // Clears the plain tag that marked the root during mapping, then setRootTag records this
        // binding on the root view so the binding can later be found from that view.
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

    private long dirtyFlags = -1;
}

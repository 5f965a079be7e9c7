/*
 * Connects the tabs activity layout for wide landscape screens to typed view references; it binds
 * no data variables. The static table gives each view id a slot in the array that mapBindings
 * fills while walking the inflated tree, and the private constructor casts those slots into the
 * base class fields. The dirty flag only records whether a pass is queued: invalidateAll raises it
 * and requests a rebind, executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class ActivityTabsBindingSw600dpLandImpl extends ActivityTabsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to a slot index from 1 through 8; slot 0 holds the root, which is why
     * mapBindings is asked for 9 slots.
     */
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.navigationView, 1);
        viewIdsMap.put(R.id.content_container, 2);
        viewIdsMap.put(R.id.tabs_container, 3);
        viewIdsMap.put(R.id.bottom_navigation_view, 4);
        viewIdsMap.put(R.id.fab_left, 5);
        viewIdsMap.put(R.id.fab, 6);
        viewIdsMap.put(R.id.app_bar, 7);
        viewIdsMap.put(R.id.toolbar, 8);
    }
    
    public ActivityTabsBindingSw600dpLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }

    private ActivityTabsBindingSw600dpLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the view at that slot; for example, the app bar comes first, from slot 7.
        super(bindingComponent, root, 0, (android.support.design.widget.AppBarLayout) bindings[7], (android.support.design.widget.BottomNavigationView) bindings[4], (android.support.design.widget.CoordinatorLayout) bindings[2], (com.garmevan.jwreport.utils.CustomDrawerLayout) bindings[0], (android.support.design.widget.FloatingActionButton) bindings[6], (android.support.design.widget.FloatingActionButton) bindings[5], (android.support.design.widget.NavigationView) bindings[1], (android.widget.FrameLayout) bindings[3], (android.support.v7.widget.Toolbar) bindings[8]);
        this.drawerLayout.setTag(null);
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

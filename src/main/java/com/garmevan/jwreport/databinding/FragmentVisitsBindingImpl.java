/*
 * Builds the visits-screen binding from an inflated root. One scan of the view tree fills an array
 * using the slot numbers in the id table, and each entry is cast and handed to the parent
 * constructor. No layout variables are bound, so the dirty flag only records whether a bind pass
 * is still due, and all three overrides read or write it under the object's lock.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class FragmentVisitsBindingImpl extends FragmentVisitsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the five ids use slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.visit_index, 2);
        sViewsWithIds.put(R.id.visits_favourite_list, 3);
        sViewsWithIds.put(R.id.visits_list, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;


    public FragmentVisitsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 covers the root plus the five ids.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVisitsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order, so emptyView comes
        // from slot 5 and visitIndex from slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.garmevan.jwreport.utils.recyclerview.GridRecyclerView) bindings[3]
            , (com.garmevan.jwreport.utils.recyclerview.ListRecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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

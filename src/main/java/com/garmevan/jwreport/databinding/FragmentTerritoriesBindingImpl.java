/*
 * Builds the territories screen binding by resolving the ad container, the list and the empty view
 * from the inflated tree into the superclass fields. There are no included layouts, so dirty
 * tracking is a single bit. invalidateAll sets that bit and asks for a rebind, and executeBindings
 * only clears it without updating any view.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.utils.recyclerview.ListRecyclerView;
import com.google.android.gms.ads.AdView;

public class FragmentTerritoriesBindingImpl extends FragmentTerritoriesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 3 of the four-slot array from mapBindings, and slot 0 is the
        // root FrameLayout.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.territories_list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public FragmentTerritoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTerritoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdView) bindings[1]
            , (TextView) bindings[3]
            , (ListRecyclerView) bindings[2]
            );
        mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared first, removing the marker used to find it during mapping, and
        // then setRootTag links the root view to this binding.
        mboundView0.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

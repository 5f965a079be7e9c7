/*
 * Binds the territory profile screen. Twenty-four views found by id, plus the root RelativeLayout,
 * are resolved in one pass over the inflated tree and passed to the superclass in its constructor
 * order. The only state is a one-bit dirty mask under this object's lock. invalidateAll sets the
 * bit and schedules a rebind, hasPendingBindings reports it, and executeBindings resets it to zero
 * without updating any view.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;

public class FragmentTerritoryProfileBindingImpl extends FragmentTerritoryProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id gets a fixed slot from 1 to 24 and slot 0 is left for the root, which is
        // why mapBindings is asked for 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.territory_image, 3);
        sViewsWithIds.put(R.id.shadow_top, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.card_view_name, 7);
        sViewsWithIds.put(R.id.territory_icon, 8);
        sViewsWithIds.put(R.id.territory_name, 9);
        sViewsWithIds.put(R.id.territory_name_divider, 10);
        sViewsWithIds.put(R.id.territory_number, 11);
        sViewsWithIds.put(R.id.card_view_date, 12);
        sViewsWithIds.put(R.id.card_view_date_container, 13);
        sViewsWithIds.put(R.id.date_icon, 14);
        sViewsWithIds.put(R.id.territory_date, 15);
        sViewsWithIds.put(R.id.card_view_address, 16);
        sViewsWithIds.put(R.id.card_view_address_container, 17);
        sViewsWithIds.put(R.id.address_icon, 18);
        sViewsWithIds.put(R.id.territory_address, 19);
        sViewsWithIds.put(R.id.location_map, 20);
        sViewsWithIds.put(R.id.card_view_notes, 21);
        sViewsWithIds.put(R.id.territory_notes_title, 22);
        sViewsWithIds.put(R.id.territory_notes_divider, 23);
        sViewsWithIds.put(R.id.territory_notes, 24);
    }
    private long mDirtyFlags = -1L;

    public FragmentTerritoryProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTerritoryProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so each
        // argument picks its slot by id: the address icon is slot 18 and the app bar is slot 1. If
        // sViewsWithIds changes, these indices must change with it, or a cast throws
        // ClassCastException or a field points at the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[18]
            , (AppBarLayout) bindings[1]
            , (CardView) bindings[16]
            , (RelativeLayout) bindings[17]
            , (CardView) bindings[12]
            , (RelativeLayout) bindings[13]
            , (CardView) bindings[7]
            , (CardView) bindings[21]
            , (CollapsingToolbarLayout) bindings[2]
            , (ImageView) bindings[14]
            , (ImageView) bindings[20]
            , (RelativeLayout) bindings[0]
            , (NestedScrollView) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[24]
            , (View) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (Toolbar) bindings[5]
            );
        // territoryContainer is the root from slot 0, and its tag is cleared before setRootTag
        // attaches this binding to the root view.
        territoryContainer.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, after every field is set. It replaces the all-ones starting
        // mask with 0x1 and requests the first binding pass.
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
        // The mask is read and zeroed in one locked step. An invalidateAll that arrives during a
        // pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

/*
 * Builds the binding for an image tile whose root is a square frame layout, taking the tile image,
 * icon and name from a four-slot array. Slot numbers follow the id table, not the parent
 * constructor's parameter order, so the icon comes from slot 2 and the image from slot 1. A dirty
 * flag, read and written under the object's lock, records whether a bind pass is due.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class TileImageBindingImpl extends TileImageBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tile_image, 1);
        sViewsWithIds.put(R.id.tile_icon, 2);
        sViewsWithIds.put(R.id.tile_name, 3);
    }

    private final com.garmevan.jwreport.utils.SquaredFrameLayout rootLayout;
    private long dirtyFlags = -1;


    public TileImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TileImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters are tileIcon, tileImage and tileName in that order, and tile_icon sits at
        // slot 2 while tile_image sits at slot 1, so the first two slots passed are 2 and then 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (com.garmevan.jwreport.utils.SquaredFrameLayout) bindings[0];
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

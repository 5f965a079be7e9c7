/*
 * Builds the panorama tile binding from a two-slot array, with the frame layout root at slot 0 and
 * the single image view at slot 1. The constructor clears the root's tag, attaches the binding to
 * the root and marks it dirty. Later bind passes have no variables to apply and only zero the
 * flag.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class TilePanoramaImageBindingImpl extends TilePanoramaImageBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tile_image, 1);
    }

    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;


    public TilePanoramaImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two slots because the id table holds a single entry besides the root.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TilePanoramaImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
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
                // Setting the flag to 1 before requestRebind makes hasPendingBindings report true
                // until executeBindings runs.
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

/*
 * Abstract holder for the picture picker sheet, storing the GridRecyclerView that a subclass finds
 * and passes to the constructor.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the picture picker sheet: the grid of tiles.
 */
public abstract class FragmentPickerSheetBinding extends android.databinding.ViewDataBinding {
    /**
     * A GridRecyclerView from the app's recyclerview utils, not a plain RecyclerView.
     */
    public final com.garmevan.jwreport.utils.recyclerview.GridRecyclerView gridRecycler;
    protected FragmentPickerSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.garmevan.jwreport.utils.recyclerview.GridRecyclerView gridRecycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gridRecycler = gridRecycler;
    }

}

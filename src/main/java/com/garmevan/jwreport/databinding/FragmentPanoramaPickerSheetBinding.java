/*
 * Abstract holder for the panorama picker sheet, storing the one RecyclerView that a subclass
 * finds and passes to the constructor.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the panorama picker sheet: the list of pictures.
 */
public abstract class FragmentPanoramaPickerSheetBinding extends android.databinding.ViewDataBinding {
    /**
     * Assigned once; no adapter or layout manager is set here.
     */
    public final android.support.v7.widget.RecyclerView pickerList;
    protected FragmentPanoramaPickerSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView pickerList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pickerList = pickerList;
    }

}

/*
 * Holds direct references to the territories screen's banner ad, empty-state text and territory
 * list, so callers reach those views without looking them up by id.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.garmevan.jwreport.utils.recyclerview.ListRecyclerView;
import com.google.android.gms.ads.AdView;

public abstract class FragmentTerritoriesBinding extends ViewDataBinding {

    /** The banner ad view. */
    public final AdView adView;

    /** The empty view of the territories list. */
    public final TextView emptyView;

    /** The list of territories. */
    public final ListRecyclerView territoriesList;

    /**
     * The three views arrive already resolved from the inflated layout, and varIndex is passed
     * unchanged to the superclass.
     */
    protected FragmentTerritoriesBinding(DataBindingComponent component,
            View view, int varIndex, AdView adView, TextView emptyView, ListRecyclerView territoriesList) {
        super(component, view, varIndex);
        this.adView = adView;
        this.emptyView = emptyView;
        this.territoriesList = territoriesList;
    }

}

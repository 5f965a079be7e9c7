/*
 * Holds direct references to the views of the visits screen so callers can reach the ad view, the
 * empty-state text, the index label, the favourites grid and the main list without looking them up
 * by id. A subclass finds these views and passes them to the protected constructor, which stores
 * them in final fields once the base class is set up.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public abstract class FragmentVisitsBinding extends android.databinding.ViewDataBinding {
    public final com.google.android.gms.ads.AdView adContainer;
    public final android.widget.TextView emptyView;
    public final android.widget.TextView visitIndex;
    public final com.garmevan.jwreport.utils.recyclerview.GridRecyclerView visitsFavouriteList;
    public final com.garmevan.jwreport.utils.recyclerview.ListRecyclerView visitsList;
    /**
     * localFieldCount tells the base class how many observable fields to track, and the subclass
     * shown passes 0.
     */
    protected FragmentVisitsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adContainer
        , android.widget.TextView emptyView
        , android.widget.TextView visitIndex
        , com.garmevan.jwreport.utils.recyclerview.GridRecyclerView visitsFavouriteList
        , com.garmevan.jwreport.utils.recyclerview.ListRecyclerView visitsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.emptyView = emptyView;
        this.visitIndex = visitIndex;
        this.visitsFavouriteList = visitsFavouriteList;
        this.visitsList = visitsList;
    }

}

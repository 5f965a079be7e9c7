/*
 * Abstract holder for the reports tab, storing the AdView, the empty-state TextView and the
 * ListRecyclerView that a subclass finds and passes to the constructor.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the reports tab: the list of reports, its empty view and the ad.
 */
public abstract class FragmentReportsBinding extends android.databinding.ViewDataBinding {
    /**
     * A Google Mobile Ads view; nothing here loads an ad or sets its unit.
     */
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.TextView emptyView;
    public final com.garmevan.jwreport.utils.recyclerview.ListRecyclerView reportsList;
    protected FragmentReportsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.TextView emptyView
        , com.garmevan.jwreport.utils.recyclerview.ListRecyclerView reportsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.emptyView = emptyView;
        this.reportsList = reportsList;
    }

}

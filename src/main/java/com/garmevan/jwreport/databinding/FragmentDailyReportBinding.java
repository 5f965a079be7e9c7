/*
 * Exposes the daily report fragment's list view and empty-state text as final fields. A subclass
 * constructor sets them once, after ViewDataBinding receives the component, root and local field
 * count.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentDailyReportBinding extends ViewDataBinding {
    protected FragmentDailyReportBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.garmevan.jwreport.utils.recyclerview.ListRecyclerView dailyReportsList, android.widget.TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyReportsList = dailyReportsList;
        this.emptyView = emptyView;
    }
    public final com.garmevan.jwreport.utils.recyclerview.ListRecyclerView dailyReportsList;
    public final android.widget.TextView emptyView;
}

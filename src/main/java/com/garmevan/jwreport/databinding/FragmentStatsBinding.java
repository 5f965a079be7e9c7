/*
 * Abstract holder for the statistics screen, storing the bar chart, its RelativeLayout container
 * and the included toolbar's binding, all passed in by a subclass.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the statistics screen: the hours chart under the included toolbar.
 */
public abstract class FragmentStatsBinding extends android.databinding.ViewDataBinding {
    public final com.github.mikephil.charting.charts.BarChart barChart;
    public final android.widget.RelativeLayout statsContainer;
    public final com.garmevan.jwreport.databinding.ToolbarBinding toolbar;
    protected FragmentStatsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.github.mikephil.charting.charts.BarChart barChart
        , android.widget.RelativeLayout statsContainer
        , com.garmevan.jwreport.databinding.ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barChart = barChart;
        this.statsContainer = statsContainer;
        this.toolbar = toolbar;
        // Links the included toolbar binding to this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
    }

}

/*
 * Abstract holder for a report profile's views: a subclass finds each one and passes it to the
 * protected constructor, which keeps it in a public final field. The toolbar is a plain Toolbar
 * view rather than an included layout's binding, so no contained binding is registered.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for a report's profile: picture, date, the six counters and the observations.
 */
public abstract class FragmentReportProfileBinding extends android.databinding.ViewDataBinding {
    public final android.widget.Button changePictureButton;
    public final android.widget.LinearLayout contentLayout;
    /**
     * The six counters share the IncrementButton type, so passing them out of order compiles and
     * wires the wrong counter.
     */
    public final com.garmevan.jwreport.utils.increment.IncrementButton hoursIncrement;
    public final com.garmevan.jwreport.utils.increment.IncrementButton minutesIncrement;
    /**
     * Free-text input; this binding neither reads nor fills it.
     */
    public final android.support.design.widget.TextInputEditText observations;
    public final com.garmevan.jwreport.utils.increment.IncrementButton publicationsIncrement;
    /**
     * A TextView; nothing here formats or fills the date.
     */
    public final android.widget.TextView reportDate;
    public final android.widget.ImageView reportPicture;
    public final com.garmevan.jwreport.utils.increment.IncrementButton studiesIncrement;
    public final android.support.v7.widget.Toolbar toolbar;
    public final com.garmevan.jwreport.utils.increment.IncrementButton videosIncrement;
    public final com.garmevan.jwreport.utils.increment.IncrementButton visitsIncrement;
    /**
     * Parameter order is alphabetical by field name, from changePictureButton to visitsIncrement,
     * and a subclass must pass views in exactly this order.
     */
    protected FragmentReportProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button changePictureButton
        , android.widget.LinearLayout contentLayout
        , com.garmevan.jwreport.utils.increment.IncrementButton hoursIncrement
        , com.garmevan.jwreport.utils.increment.IncrementButton minutesIncrement
        , android.support.design.widget.TextInputEditText observations
        , com.garmevan.jwreport.utils.increment.IncrementButton publicationsIncrement
        , android.widget.TextView reportDate
        , android.widget.ImageView reportPicture
        , com.garmevan.jwreport.utils.increment.IncrementButton studiesIncrement
        , android.support.v7.widget.Toolbar toolbar
        , com.garmevan.jwreport.utils.increment.IncrementButton videosIncrement
        , com.garmevan.jwreport.utils.increment.IncrementButton visitsIncrement
    ) {
        // localFieldCount goes straight to ViewDataBinding; no observed fields are declared here.
        super(bindingComponent, root, localFieldCount);
        this.changePictureButton = changePictureButton;
        this.contentLayout = contentLayout;
        this.hoursIncrement = hoursIncrement;
        this.minutesIncrement = minutesIncrement;
        this.observations = observations;
        this.publicationsIncrement = publicationsIncrement;
        this.reportDate = reportDate;
        this.reportPicture = reportPicture;
        this.studiesIncrement = studiesIncrement;
        this.toolbar = toolbar;
        this.videosIncrement = videosIncrement;
        this.visitsIncrement = visitsIncrement;
    }

}

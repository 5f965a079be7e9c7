/*
 * Holds final references to the report form's views and to the binding of its included toolbar; a
 * subclass finds them in the inflated tree and sets them once through the constructor. The six
 * IncrementButton fields are the counters for hours, minutes, publications, studies, videos and
 * visits, the two spinners pick the month and the year, and callers read all of them directly.
 * Registering the toolbar binding as contained ties its rebinds to this binding.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the new report form: picture, month and year, the six counters and the notes.
 */
public abstract class FragmentNewReportBinding extends android.databinding.ViewDataBinding {
    public final android.support.design.widget.TextInputEditText editNotes;
    public final android.widget.ImageView imageMonth;
    /**
     * Six fields share the IncrementButton type, so only the constructor's argument order keeps,
     * for example, the studies counter from appearing as incrementVideos.
     */
    public final com.garmevan.jwreport.utils.increment.IncrementButton incrementHours;
    public final com.garmevan.jwreport.utils.increment.IncrementButton incrementMinutes;
    public final com.garmevan.jwreport.utils.increment.IncrementButton incrementPublications;
    public final com.garmevan.jwreport.utils.increment.IncrementButton incrementStudies;
    public final com.garmevan.jwreport.utils.increment.IncrementButton incrementVideos;
    public final com.garmevan.jwreport.utils.increment.IncrementButton incrementVisits;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.Spinner spinnerMonth;
    public final android.widget.Spinner spinnerYear;
    public final android.widget.TextView textSelectImage;
    /**
     * This is a binding rather than a view: it is the included toolbar's own binding object, and
     * that layout's views are reached through it.
     */
    public final com.garmevan.jwreport.databinding.ToolbarNoElevationBinding toolbarLayout;
    protected FragmentNewReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.TextInputEditText editNotes
        , android.widget.ImageView imageMonth
        , com.garmevan.jwreport.utils.increment.IncrementButton incrementHours
        , com.garmevan.jwreport.utils.increment.IncrementButton incrementMinutes
        , com.garmevan.jwreport.utils.increment.IncrementButton incrementPublications
        , com.garmevan.jwreport.utils.increment.IncrementButton incrementStudies
        , com.garmevan.jwreport.utils.increment.IncrementButton incrementVideos
        , com.garmevan.jwreport.utils.increment.IncrementButton incrementVisits
        , android.support.v4.widget.NestedScrollView scrollView
        , android.widget.Spinner spinnerMonth
        , android.widget.Spinner spinnerYear
        , android.widget.TextView textSelectImage
        , com.garmevan.jwreport.databinding.ToolbarNoElevationBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editNotes = editNotes;
        this.imageMonth = imageMonth;
        this.incrementHours = incrementHours;
        this.incrementMinutes = incrementMinutes;
        this.incrementPublications = incrementPublications;
        this.incrementStudies = incrementStudies;
        this.incrementVideos = incrementVideos;
        this.incrementVisits = incrementVisits;
        this.scrollView = scrollView;
        this.spinnerMonth = spinnerMonth;
        this.spinnerYear = spinnerYear;
        this.textSelectImage = textSelectImage;
        this.toolbarLayout = toolbarLayout;
        // Registers the included toolbar binding with this one after the field is set, so the
        // toolbar is treated as part of this binding when it rebinds.
        setContainedBinding(this.toolbarLayout);
    }

}

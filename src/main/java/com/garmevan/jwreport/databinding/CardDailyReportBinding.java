/*
 * Holds final references to the twelve views of a daily report card: the card itself, a separator,
 * a date label, a spacer, and a pair of TextViews for each of publications, studies, videos and
 * visits. A subclass finds the views in the inflated card and sets them once through the
 * constructor, and code that fills the card reads the fields directly.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for a daily report card. Fields are named as the adapter reads them; the views are passed in the Impl's order.
 */
public abstract class CardDailyReportBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.CardView cardRoot;
    public final android.view.View dailyReportSeparator;
    public final android.widget.TextView date;
    public final android.widget.Space divider;
    public final android.widget.TextView publications;
    public final android.widget.TextView numberPublicationTitle;
    public final android.widget.TextView studies;
    public final android.widget.TextView numberStudiesTitle;
    public final android.widget.TextView videos;
    public final android.widget.TextView numberVideosTitle;
    public final android.widget.TextView visits;
    public final android.widget.TextView numberVisitsTitle;
    /**
     * Nine of the twelve parameters are TextViews, so argument order is the only thing that ties a
     * view to its field. Passing visits and numberVisitsTitle in swapped order would still compile
     * and cast without error.
     */
    protected CardDailyReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.CardView cardRoot
        , android.view.View dailyReportSeparator
        , android.widget.TextView date
        , android.widget.Space divider
        , android.widget.TextView publications
        , android.widget.TextView numberPublicationTitle
        , android.widget.TextView studies
        , android.widget.TextView numberStudiesTitle
        , android.widget.TextView videos
        , android.widget.TextView numberVideosTitle
        , android.widget.TextView visits
        , android.widget.TextView numberVisitsTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.dailyReportSeparator = dailyReportSeparator;
        this.date = date;
        this.divider = divider;
        this.publications = publications;
        this.numberPublicationTitle = numberPublicationTitle;
        this.studies = studies;
        this.numberStudiesTitle = numberStudiesTitle;
        this.videos = videos;
        this.numberVideosTitle = numberVideosTitle;
        this.visits = visits;
        this.numberVisitsTitle = numberVisitsTitle;
    }

}

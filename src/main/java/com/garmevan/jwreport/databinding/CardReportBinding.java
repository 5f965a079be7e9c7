/*
 * Holds final references to the seventeen views of a monthly report card. These are a separator,
 * the card, a spacer, a picture and date label, a pair of TextViews for each of publications,
 * studies, videos and visits, a time label, and ImageViews named moreButton, roundButton and
 * sendButton. A subclass sets them once through the constructor, and code that fills the card then
 * reads the fields directly.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for a monthly report card. Fields are named as the adapter reads them; the views are passed in the Impl's order.
 */
public abstract class CardReportBinding extends android.databinding.ViewDataBinding {
    public final android.view.View buttonSeparator;
    public final android.support.v7.widget.CardView cardRoot;
    public final android.widget.Space divider;
    /**
     * Four fields share the ImageView type: reportPicture, moreButton, roundButton and sendButton.
     * Only the constructor's argument order decides which image view ends up under which name.
     */
    public final android.widget.ImageView reportPicture;
    public final android.widget.TextView reportDate;
    public final android.widget.ImageView moreButton;
    /**
     * Each of the four counts has two TextViews, report... and number...Title. Because both are
     * the same type, a caller could swap the pair through argument order without any cast failing.
     */
    public final android.widget.TextView reportPublications;
    public final android.widget.TextView numberPublicationTitle;
    public final android.widget.TextView reportStudies;
    public final android.widget.TextView numberStudiesTitle;
    public final android.widget.TextView reportVideos;
    public final android.widget.TextView numberVideosTitle;
    public final android.widget.TextView reportVisits;
    public final android.widget.TextView numberVisitsTitle;
    public final android.widget.TextView reportTime;
    public final android.widget.ImageView roundButton;
    public final android.widget.ImageView sendButton;
    /**
     * The constructor only assigns each argument to its like-named field, so it depends on its
     * caller for the order of all seventeen views.
     */
    protected CardReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View buttonSeparator
        , android.support.v7.widget.CardView cardRoot
        , android.widget.Space divider
        , android.widget.ImageView reportPicture
        , android.widget.TextView reportDate
        , android.widget.ImageView moreButton
        , android.widget.TextView reportPublications
        , android.widget.TextView numberPublicationTitle
        , android.widget.TextView reportStudies
        , android.widget.TextView numberStudiesTitle
        , android.widget.TextView reportVideos
        , android.widget.TextView numberVideosTitle
        , android.widget.TextView reportVisits
        , android.widget.TextView numberVisitsTitle
        , android.widget.TextView reportTime
        , android.widget.ImageView roundButton
        , android.widget.ImageView sendButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSeparator = buttonSeparator;
        this.cardRoot = cardRoot;
        this.divider = divider;
        this.reportPicture = reportPicture;
        this.reportDate = reportDate;
        this.moreButton = moreButton;
        this.reportPublications = reportPublications;
        this.numberPublicationTitle = numberPublicationTitle;
        this.reportStudies = reportStudies;
        this.numberStudiesTitle = numberStudiesTitle;
        this.reportVideos = reportVideos;
        this.numberVideosTitle = numberVideosTitle;
        this.reportVisits = reportVisits;
        this.numberVisitsTitle = numberVisitsTitle;
        this.reportTime = reportTime;
        this.roundButton = roundButton;
        this.sendButton = sendButton;
    }

}

/*
 * Abstract holder for a territory profile's twenty-five views: a subclass finds each one and
 * passes it to the protected constructor, which stores it in a public final field declared in the
 * same order. The toolbar is a plain Toolbar view, not an included layout's binding, so no
 * contained binding is registered.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for a territory's profile. Fields are named as TerritoryProfileFragment reads them; the views are passed in the Impl's order.
 */
public abstract class FragmentTerritoryProfileBinding extends android.databinding.ViewDataBinding {
    /**
     * Five ImageView fields (address, date and territory icons, map and header images) share a
     * type, as do four CardViews, three RelativeLayouts and six TextViews.
     */
    public final android.widget.ImageView addressIcon;
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.support.v7.widget.CardView locationCard;
    public final android.widget.RelativeLayout cardViewAddressContainer;
    public final android.support.v7.widget.CardView cardViewDate;
    public final android.widget.RelativeLayout cardViewDateContainer;
    public final android.support.v7.widget.CardView cardViewName;
    public final android.support.v7.widget.CardView notesCard;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.ImageView dateIcon;
    public final android.widget.ImageView mapImage;
    public final android.widget.RelativeLayout territoryContainer;
    /**
     * The scrolling body is a NestedScrollView stored under the name content.
     */
    public final android.support.v4.widget.NestedScrollView content;
    /**
     * A plain View, as is territoryNotesDivider; only View methods are available without a cast.
     */
    public final android.view.View shadowTop;
    public final android.widget.TextView territoryAddress;
    /**
     * territorySummary is a TextView distinct from territoryName and territoryNumber; no text is
     * set here.
     */
    public final android.widget.TextView territorySummary;
    public final android.widget.ImageView territoryIcon;
    /**
     * headerImage and mapImage are ImageViews; nothing here loads pictures into them.
     */
    public final android.widget.ImageView headerImage;
    public final android.widget.TextView territoryName;
    /**
     * Though named as a label, it is typed as a plain View, so setting text on it needs a cast to
     * the real widget type.
     */
    public final android.view.View numberLabel;
    public final android.widget.TextView territoryNotes;
    public final android.view.View territoryNotesDivider;
    public final android.widget.TextView territoryNotesTitle;
    public final android.widget.TextView territoryNumber;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Parameters are not alphabetical; for example, locationCard sits between appbar and
     * cardViewAddressContainer, so a subclass must match this exact sequence, and a swap between
     * views of the same type compiles and binds the wrong widget.
     */
    protected FragmentTerritoryProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView addressIcon
        , android.support.design.widget.AppBarLayout appbar
        , android.support.v7.widget.CardView locationCard
        , android.widget.RelativeLayout cardViewAddressContainer
        , android.support.v7.widget.CardView cardViewDate
        , android.widget.RelativeLayout cardViewDateContainer
        , android.support.v7.widget.CardView cardViewName
        , android.support.v7.widget.CardView notesCard
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , android.widget.ImageView dateIcon
        , android.widget.ImageView mapImage
        , android.widget.RelativeLayout territoryContainer
        , android.support.v4.widget.NestedScrollView content
        , android.view.View shadowTop
        , android.widget.TextView territoryAddress
        , android.widget.TextView territorySummary
        , android.widget.ImageView territoryIcon
        , android.widget.ImageView headerImage
        , android.widget.TextView territoryName
        , android.view.View numberLabel
        , android.widget.TextView territoryNotes
        , android.view.View territoryNotesDivider
        , android.widget.TextView territoryNotesTitle
        , android.widget.TextView territoryNumber
        , android.support.v7.widget.Toolbar toolbar
    ) {
        // localFieldCount is passed straight to ViewDataBinding; nothing here observes data.
        super(bindingComponent, root, localFieldCount);
        this.addressIcon = addressIcon;
        this.appbar = appbar;
        this.locationCard = locationCard;
        this.cardViewAddressContainer = cardViewAddressContainer;
        this.cardViewDate = cardViewDate;
        this.cardViewDateContainer = cardViewDateContainer;
        this.cardViewName = cardViewName;
        this.notesCard = notesCard;
        this.collapsingToolbar = collapsingToolbar;
        this.dateIcon = dateIcon;
        this.mapImage = mapImage;
        this.territoryContainer = territoryContainer;
        this.content = content;
        this.shadowTop = shadowTop;
        this.territoryAddress = territoryAddress;
        this.territorySummary = territorySummary;
        this.territoryIcon = territoryIcon;
        this.headerImage = headerImage;
        this.territoryName = territoryName;
        this.numberLabel = numberLabel;
        this.territoryNotes = territoryNotes;
        this.territoryNotesDivider = territoryNotesDivider;
        this.territoryNotesTitle = territoryNotesTitle;
        this.territoryNumber = territoryNumber;
        this.toolbar = toolbar;
    }

}

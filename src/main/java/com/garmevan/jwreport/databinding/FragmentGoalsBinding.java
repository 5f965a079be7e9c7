/*
 * Holds final references to the twenty views of the goals screen. Among them are an app bar with a
 * collapsing toolbar and toolbar, a nested scroll view, a profile spinner, an IncrementButton for
 * hours, a notes input and its layout, and images and text for the user. A subclass finds them in
 * the inflated layout and sets them once through the constructor, and callers then read the fields
 * directly.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the goals screen. Fields are named as GoalsFragment reads them; the views are passed in the Impl's order.
 */
public abstract class FragmentGoalsBinding extends android.databinding.ViewDataBinding {
    public final android.widget.LinearLayout agendaContainer;
    public final android.widget.TextView agendaTile;
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.LinearLayout contentContainer;
    /**
     * observationsField is the editable TextInputEditText, while goalsNotesContainer is a
     * TextInputLayout. Text has to be read from the former, since TextInputLayout itself has no
     * getText.
     */
    public final android.support.design.widget.TextInputEditText observationsField;
    public final android.support.design.widget.TextInputLayout goalsNotesContainer;
    public final com.garmevan.jwreport.utils.increment.IncrementButton hoursInput;
    public final android.widget.TextView hoursCountTitle;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView profileTile;
    public final android.support.v4.widget.NestedScrollView contentLayout;
    /**
     * shadowBottom and shadowTop are both plain Views, and agendaTile, hoursCountTitle,
     * profileTile, userEmail and userName are all TextViews. Swapped arguments among any of these
     * would compile and cast without error and put each view under the wrong name.
     */
    public final android.view.View shadowBottom;
    public final android.view.View shadowTop;
    public final android.support.v7.widget.AppCompatSpinner profileSpinner;
    public final android.support.v7.widget.Toolbar toolbar;
    public final com.garmevan.jwreport.utils.CircleImageView userPhoto;
    public final android.widget.ImageView coverPhoto;
    public final android.widget.TextView userEmail;
    public final android.widget.TextView userName;
    /**
     * The parameters follow the field order above, and each argument is stored under the field of
     * the same name; the constructor does nothing but assign.
     */
    protected FragmentGoalsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout agendaContainer
        , android.widget.TextView agendaTile
        , android.support.design.widget.AppBarLayout appbar
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , android.widget.LinearLayout contentContainer
        , android.support.design.widget.TextInputEditText observationsField
        , android.support.design.widget.TextInputLayout goalsNotesContainer
        , com.garmevan.jwreport.utils.increment.IncrementButton hoursInput
        , android.widget.TextView hoursCountTitle
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView profileTile
        , android.support.v4.widget.NestedScrollView contentLayout
        , android.view.View shadowBottom
        , android.view.View shadowTop
        , android.support.v7.widget.AppCompatSpinner profileSpinner
        , android.support.v7.widget.Toolbar toolbar
        , com.garmevan.jwreport.utils.CircleImageView userPhoto
        , android.widget.ImageView coverPhoto
        , android.widget.TextView userEmail
        , android.widget.TextView userName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.agendaContainer = agendaContainer;
        this.agendaTile = agendaTile;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentContainer = contentContainer;
        this.observationsField = observationsField;
        this.goalsNotesContainer = goalsNotesContainer;
        this.hoursInput = hoursInput;
        this.hoursCountTitle = hoursCountTitle;
        this.rootLayout = rootLayout;
        this.profileTile = profileTile;
        this.contentLayout = contentLayout;
        this.shadowBottom = shadowBottom;
        this.shadowTop = shadowTop;
        this.profileSpinner = profileSpinner;
        this.toolbar = toolbar;
        this.userPhoto = userPhoto;
        this.coverPhoto = coverPhoto;
        this.userEmail = userEmail;
        this.userName = userName;
    }

}

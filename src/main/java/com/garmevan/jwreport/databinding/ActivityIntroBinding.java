/*
 * Gives callers typed, final references to the intro screen's root and its four views, set once by
 * the subclass constructor that finds them in the layout.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the intro screen: the page pager and its skip, next and done buttons.
 */
public abstract class ActivityIntroBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button tutorialDoneButton;
    public final android.widget.Button tutorialNextButton;
    public final android.support.v4.view.ViewPager tutorialPager;
    public final android.widget.Button tutorialSkipButton;
    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields; the subclass passes 0.
     */
    protected ActivityIntroBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.Button tutorialDoneButton
        , android.widget.Button tutorialNextButton
        , android.support.v4.view.ViewPager tutorialPager
        , android.widget.Button tutorialSkipButton
    ) {
        super(bindingComponent, root, localFieldCount);
        // The fields are final and assigned only here, so they never change for the life of the
        // binding.
        this.rootLayout = rootLayout;
        this.tutorialDoneButton = tutorialDoneButton;
        this.tutorialNextButton = tutorialNextButton;
        this.tutorialPager = tutorialPager;
        this.tutorialSkipButton = tutorialSkipButton;
    }

}

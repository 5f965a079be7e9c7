package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.garmevan.jwreport.utils.increment.IncrementButton;
import com.garmevan.jwreport.utils.recyclerview.GridRecyclerView;
import com.google.android.gms.ads.AdView;

/**
 * Holds the views of the today screen: the banner, the date header, the goals card, the daily
 * report card with four counters, and the possible visits card. Every field is final and set once
 * by the constructor.
 */
public abstract class FragmentTodayBinding extends ViewDataBinding {

    /** The banner ad view. */
    public final AdView adContainer;

    /** The card view that shows the daily report summary. */
    public final CardView dailyReportCard;

    /** The card view that shows the goals summary. */
    public final CardView goalsCard;

    /** The card view that shows the possible visits. */
    public final CardView possibleVisitsCard;

    /** Separator of the daily report card. */
    public final View dailyReportSeparator;

    /** The title of the daily report. */
    public final TextView dailyReportTitle;

    /** The header of the daily report. */
    public final LinearLayout dailyReportTitleContainer;

    /** Space used as a divider in the daily report. */
    public final Space divider;

    /** The empty view of the goals. */
    public final TextView emptyGoalsView;

    /** The empty view of the possible visits. */
    public final TextView emptyPossibleVisitsView;

    /** Separator in the goals content. */
    public final View goalsContentSeparator;

    /** The days remaining text. */
    public final TextView goalsDaysRemaining;

    /** The notes text. */
    public final TextView goalsNotes;

    /** The objective description. */
    public final TextView goalsObjective;

    /** Separator of the goals card. */
    public final View goalsSeparator;

    /** Container for the goals text. */
    public final LinearLayout goalsTextContainer;

    /** The time per day text. */
    public final TextView goalsTimePerDay;

    /** The time remaining text. */
    public final TextView goalsTimeRemaining;

    /** The goals title. */
    public final TextView goalsTitle;

    /** The button to see more goals. */
    public final ImageView moreGoals;

    /** The button to count the publications. */
    public final IncrementButton numberPublicationButton;

    /** The title of the publications button. */
    public final TextView numberPublicationTitle;

    /** The button to count the studies. */
    public final IncrementButton numberStudiesButton;

    /** The title of the studies button. */
    public final TextView numberStudiesTitle;

    /** The button to count the videos. */
    public final IncrementButton numberVideosButton;

    /** The title of the videos button. */
    public final TextView numberVideosTitle;

    /** The button to count the visits. */
    public final IncrementButton numberVisitsButton;

    /** The title of the visits button. */
    public final TextView numberVisitsTitle;

    /** The recycler view to show all possible visits. */
    public final GridRecyclerView possibleVisitsList;

    /** The title of the possible visits card. */
    public final TextView possibleVisitsTitle;

    /** The bottom shadow. */
    public final View shadowBottom;

    /** Container for the goals title. */
    public final LinearLayout titleContainer;

    /** The date text. */
    public final TextView todayDate;

    /** Container for the date layout. */
    public final FrameLayout todayDateContainer;

    /** The today date image. */
    public final ImageView todayDateImage;

    /**
     * The implementation's casts rely on this exact parameter order. Long runs share a type
     * (TextView, View, IncrementButton), so reordering here without reordering there still
     * compiles but binds the wrong views.
     */
    protected FragmentTodayBinding(DataBindingComponent component, View view, int localFieldCount,
            AdView adContainer, CardView dailyReportCard, CardView goalsCard, CardView possibleVisitsCard,
            View dailyReportSeparator, TextView dailyReportTitle, LinearLayout dailyReportTitleContainer,
            Space divider, TextView emptyGoalsView, TextView emptyPossibleVisitsView, View goalsContentSeparator,
            TextView goalsDaysRemaining, TextView goalsNotes, TextView goalsObjective, View goalsSeparator,
            LinearLayout goalsTextContainer, TextView goalsTimePerDay, TextView goalsTimeRemaining,
            TextView goalsTitle, ImageView moreGoals, IncrementButton numberPublicationButton,
            TextView numberPublicationTitle, IncrementButton numberStudiesButton, TextView numberStudiesTitle,
            IncrementButton numberVideosButton, TextView numberVideosTitle, IncrementButton numberVisitsButton,
            TextView numberVisitsTitle, GridRecyclerView possibleVisitsList, TextView possibleVisitsTitle,
            View shadowBottom, LinearLayout titleContainer, TextView todayDate, FrameLayout todayDateContainer,
            ImageView todayDateImage) {
        // localFieldCount is forwarded unchanged. The implementation passes 0, since nothing in
        // this layout is observed.
        super(component, view, localFieldCount);
        // No argument is checked, so any null passed in is stored as is.
        this.adContainer = adContainer;
        this.dailyReportCard = dailyReportCard;
        this.goalsCard = goalsCard;
        this.possibleVisitsCard = possibleVisitsCard;
        this.dailyReportSeparator = dailyReportSeparator;
        this.dailyReportTitle = dailyReportTitle;
        this.dailyReportTitleContainer = dailyReportTitleContainer;
        this.divider = divider;
        this.emptyGoalsView = emptyGoalsView;
        this.emptyPossibleVisitsView = emptyPossibleVisitsView;
        this.goalsContentSeparator = goalsContentSeparator;
        this.goalsDaysRemaining = goalsDaysRemaining;
        this.goalsNotes = goalsNotes;
        this.goalsObjective = goalsObjective;
        this.goalsSeparator = goalsSeparator;
        this.goalsTextContainer = goalsTextContainer;
        this.goalsTimePerDay = goalsTimePerDay;
        this.goalsTimeRemaining = goalsTimeRemaining;
        this.goalsTitle = goalsTitle;
        this.moreGoals = moreGoals;
        // The four counters come in button and title pairs: publications, studies, videos and
        // visits. Each button sits just before its title.
        this.numberPublicationButton = numberPublicationButton;
        this.numberPublicationTitle = numberPublicationTitle;
        this.numberStudiesButton = numberStudiesButton;
        this.numberStudiesTitle = numberStudiesTitle;
        this.numberVideosButton = numberVideosButton;
        this.numberVideosTitle = numberVideosTitle;
        this.numberVisitsButton = numberVisitsButton;
        this.numberVisitsTitle = numberVisitsTitle;
        this.possibleVisitsList = possibleVisitsList;
        this.possibleVisitsTitle = possibleVisitsTitle;
        this.shadowBottom = shadowBottom;
        this.titleContainer = titleContainer;
        this.todayDate = todayDate;
        this.todayDateContainer = todayDateContainer;
        this.todayDateImage = todayDateImage;
    }

}

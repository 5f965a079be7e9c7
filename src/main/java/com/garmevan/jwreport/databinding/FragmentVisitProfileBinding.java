package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmevan.jwreport.utils.CircleImageView;

/**
 * Holds the views of the visit profile screen. The toolbar is an included binding rather than a
 * plain view, and every field is set once by the constructor.
 */
public abstract class FragmentVisitProfileBinding extends ViewDataBinding {

    /** The address icon. */
    public final ImageView addressIcon;

    /** The address card view. */
    public final CardView cardViewAddress;

    /** Container for the address card. */
    public final RelativeLayout cardViewAddressContainer;

    /** The card view with the date information. */
    public final CardView cardViewDate;

    /** Container for the date layout. */
    public final RelativeLayout cardViewDateContainer;

    /** The email card view. */
    public final CardView cardViewEmail;

    /** Container for the email card. */
    public final RelativeLayout cardViewEmailContainer;

    /** The fifth (notes) card view. */
    public final CardView cardViewNotes;

    /** The card view with the phone number. */
    public final CardView cardViewNumber;

    /** The root layout. */
    public final RelativeLayout visitContainer;

    /** The date icon. */
    public final ImageView dateIcon;

    /** The email icon. */
    public final ImageView emailIcon;

    /** The map of the location. */
    public final ImageView locationMap;

    /** The message icon. */
    public final ImageView messageIcon;

    /** Container for the phone and message. */
    public final LinearLayout phoneContainer;

    /** The phone icon. */
    public final ImageView phoneIcon;

    /** The scroll view with the cards. */
    public final NestedScrollView scrollContent;

    /** The included toolbar. */
    public final ToolbarNoElevationBinding toolbar;

    /** The address of the visit. */
    public final TextView visitAddress;

    /** The age of the visit. */
    public final TextView visitAge;

    /** The date of the visit. */
    public final TextView visitDate;

    /** The email of the visit. */
    public final TextView visitEmail;

    /** The name of the visit. */
    public final TextView visitName;

    /** Container for the name of the visit. */
    public final LinearLayout visitNameContainer;

    /** Notes about the visit. */
    public final TextView visitNotes;

    /** Divider of the notes card. */
    public final View visitNotesDivider;

    /** The title of the notes card. */
    public final TextView visitNotesTitle;

    /** The phone number of the visit. */
    public final TextView visitNumber;

    /** The profile picture of the visit. */
    public final CircleImageView visitPicture;

    /** The profile text. */
    public final TextView visitProfile;

    /**
     * The implementation casts 30 slots into these 30 parameters by position. Runs of ImageView,
     * CardView and TextView mean a reordering here still compiles but swaps views.
     */
    protected FragmentVisitProfileBinding(DataBindingComponent component, View view, int localFieldCount, ImageView addressIcon,
            CardView cardViewAddress, RelativeLayout cardViewAddressContainer, CardView cardViewDate, RelativeLayout cardViewDateContainer,
            CardView cardViewEmail, RelativeLayout cardViewEmailContainer, CardView cardViewNotes, CardView cardViewNumber,
            RelativeLayout visitContainer, ImageView dateIcon, ImageView emailIcon, ImageView locationMap,
            ImageView messageIcon, LinearLayout phoneContainer, ImageView phoneIcon, NestedScrollView scrollContent,
            ToolbarNoElevationBinding toolbar, TextView visitAddress, TextView visitAge, TextView visitDate, TextView visitEmail,
            TextView visitName, LinearLayout visitNameContainer, TextView visitNotes, View visitNotesDivider,
            TextView visitNotesTitle, TextView visitNumber, CircleImageView visitPicture, TextView visitProfile) {
        // localFieldCount is forwarded unchanged. The implementation passes 1.
        super(component, view, localFieldCount);
        this.addressIcon = addressIcon;
        this.cardViewAddress = cardViewAddress;
        this.cardViewAddressContainer = cardViewAddressContainer;
        this.cardViewDate = cardViewDate;
        this.cardViewDateContainer = cardViewDateContainer;
        this.cardViewEmail = cardViewEmail;
        this.cardViewEmailContainer = cardViewEmailContainer;
        this.cardViewNotes = cardViewNotes;
        this.cardViewNumber = cardViewNumber;
        this.visitContainer = visitContainer;
        this.dateIcon = dateIcon;
        this.emailIcon = emailIcon;
        this.locationMap = locationMap;
        this.messageIcon = messageIcon;
        this.phoneContainer = phoneContainer;
        this.phoneIcon = phoneIcon;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
        // Makes this binding the container of the included toolbar, so rebind requests from the
        // toolbar go through here. It reads this.toolbar, so it must come after the assignment
        // above.
        setContainedBinding(this.toolbar);
        this.visitAddress = visitAddress;
        this.visitAge = visitAge;
        this.visitDate = visitDate;
        this.visitEmail = visitEmail;
        this.visitName = visitName;
        this.visitNameContainer = visitNameContainer;
        this.visitNotes = visitNotes;
        this.visitNotesDivider = visitNotesDivider;
        this.visitNotesTitle = visitNotesTitle;
        this.visitNumber = visitNumber;
        this.visitPicture = visitPicture;
        this.visitProfile = visitProfile;
    }

}

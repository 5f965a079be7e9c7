/*
 * Abstract holder for the new-visit form's views: a subclass locates each view and passes it to
 * the protected constructor, which keeps it in a public final field so screens reach the widgets
 * directly. The toolbar arrives as the binding of an included layout and is linked as a contained
 * binding, so it is handled together with this one.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the visit form: picture, name, profile, age, phone, email, address with its location button, and notes.
 */
public abstract class FragmentNewVisitBinding extends android.databinding.ViewDataBinding {
    public final android.support.v4.widget.NestedScrollView scrollView;
    /**
     * A binding, not a view; the toolbar's widgets are reached through it.
     */
    public final com.garmevan.jwreport.databinding.ToolbarNoElevationBinding toolbarLayout;
    public final android.support.design.widget.TextInputEditText visitAddress;
    public final android.support.design.widget.TextInputEditText visitAge;
    public final android.support.design.widget.TextInputEditText visitEmail;
    public final android.support.design.widget.TextInputLayout visitEmailLayout;
    /**
     * A CircleImageView from the app's utils package, not a plain ImageView.
     */
    public final com.garmevan.jwreport.utils.CircleImageView visitImage;
    public final android.widget.FrameLayout visitImageContainer;
    public final android.widget.Button visitLocationButton;
    public final android.support.design.widget.TextInputEditText visitName;
    public final android.support.design.widget.TextInputLayout visitNameLayout;
    public final android.support.design.widget.TextInputEditText visitNotes;
    public final android.support.design.widget.TextInputEditText visitPhone;
    public final android.support.design.widget.TextInputLayout visitPhoneLayout;
    /**
     * Spinner for the profile choice; nothing here sets its adapter or selection.
     */
    public final android.widget.Spinner visitProfileSpinner;
    /**
     * Parameters follow alphabetical field order, and subclasses must pass views in exactly this
     * order; several share a type, such as the six TextInputEditText inputs, so a swap still
     * compiles and binds the wrong widget.
     */
    protected FragmentNewVisitBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v4.widget.NestedScrollView scrollView
        , com.garmevan.jwreport.databinding.ToolbarNoElevationBinding toolbarLayout
        , android.support.design.widget.TextInputEditText visitAddress
        , android.support.design.widget.TextInputEditText visitAge
        , android.support.design.widget.TextInputEditText visitEmail
        , android.support.design.widget.TextInputLayout visitEmailLayout
        , com.garmevan.jwreport.utils.CircleImageView visitImage
        , android.widget.FrameLayout visitImageContainer
        , android.widget.Button visitLocationButton
        , android.support.design.widget.TextInputEditText visitName
        , android.support.design.widget.TextInputLayout visitNameLayout
        , android.support.design.widget.TextInputEditText visitNotes
        , android.support.design.widget.TextInputEditText visitPhone
        , android.support.design.widget.TextInputLayout visitPhoneLayout
        , android.widget.Spinner visitProfileSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.visitAddress = visitAddress;
        this.visitAge = visitAge;
        this.visitEmail = visitEmail;
        this.visitEmailLayout = visitEmailLayout;
        this.visitImage = visitImage;
        this.visitImageContainer = visitImageContainer;
        this.visitLocationButton = visitLocationButton;
        this.visitName = visitName;
        this.visitNameLayout = visitNameLayout;
        this.visitNotes = visitNotes;
        this.visitPhone = visitPhone;
        this.visitPhoneLayout = visitPhoneLayout;
        this.visitProfileSpinner = visitProfileSpinner;
        // Uses the field assigned above and links the child binding to this one, so its rebind
        // requests are routed through this binding.
        setContainedBinding(this.toolbarLayout);
    }

}

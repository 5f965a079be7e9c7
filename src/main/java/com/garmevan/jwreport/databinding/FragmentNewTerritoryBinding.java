/*
 * Holds final references to the territory form's views and to the included toolbar's binding. The
 * views are the photo area, the name, number, address and notes inputs, and a location container,
 * and a subclass finds them in the inflated layout and sets them all once through the constructor.
 * The toolbar binding is then registered as contained, which ties its rebinds to this binding, and
 * callers read the fields directly.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the territory form: picture, name, number, location, address and notes.
 */
public abstract class FragmentNewTerritoryBinding extends android.databinding.ViewDataBinding {
    /**
     * Four fields are TextInputEditTexts: addressInput, nameInput, notesInput and numberInput. The
     * constructor's argument order alone decides which input appears under which name.
     */
    public final android.support.design.widget.TextInputEditText addressInput;
    public final android.widget.FrameLayout imageContainer;
    public final android.widget.LinearLayout locationContainer;
    public final android.support.design.widget.TextInputEditText nameInput;
    public final android.support.design.widget.TextInputLayout nameInputLayout;
    public final android.support.design.widget.TextInputEditText notesInput;
    public final android.support.design.widget.TextInputEditText numberInput;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView selectPhotoText;
    public final android.widget.ImageView territoryImage;
    /**
     * Despite its name, this is the included toolbar layout's binding, not a Toolbar view.
     */
    public final com.garmevan.jwreport.databinding.ToolbarNoElevationBinding toolbar;
    protected FragmentNewTerritoryBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.TextInputEditText addressInput
        , android.widget.FrameLayout imageContainer
        , android.widget.LinearLayout locationContainer
        , android.support.design.widget.TextInputEditText nameInput
        , android.support.design.widget.TextInputLayout nameInputLayout
        , android.support.design.widget.TextInputEditText notesInput
        , android.support.design.widget.TextInputEditText numberInput
        , android.support.v4.widget.NestedScrollView scrollView
        , android.widget.TextView selectPhotoText
        , android.widget.ImageView territoryImage
        , com.garmevan.jwreport.databinding.ToolbarNoElevationBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressInput = addressInput;
        this.imageContainer = imageContainer;
        this.locationContainer = locationContainer;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.notesInput = notesInput;
        this.numberInput = numberInput;
        this.scrollView = scrollView;
        this.selectPhotoText = selectPhotoText;
        this.territoryImage = territoryImage;
        this.toolbar = toolbar;
        // The binding is registered only after the field is assigned, so the one tied to this
        // binding is the one stored.
        setContainedBinding(this.toolbar);
    }

}

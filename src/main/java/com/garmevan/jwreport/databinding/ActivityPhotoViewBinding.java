/*
 * Holds the photo screen's root frame, the image view and the toolbar as final references that the
 * subclass constructor sets once.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the photo screen: the photo under a toolbar.
 */
public abstract class ActivityPhotoViewBinding extends android.databinding.ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView imageView;
    public final android.support.v7.widget.Toolbar toolbar;
    protected ActivityPhotoViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , android.widget.ImageView imageView
        , android.support.v7.widget.Toolbar toolbar
    ) {
        // The 0 that the subclass passes means no observable fields are watched; the views here
        // are plain references.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

}

/*
 * Exposes the single image view of a panorama tile as a final field, set by a subclass through the
 * protected constructor.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public abstract class TilePanoramaImageBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView tileImage;
    protected TilePanoramaImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView tileImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tileImage = tileImage;
    }

}

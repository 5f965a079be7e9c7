/*
 * Keeps a tile's main image, small icon and name label in final fields so code can set them
 * directly. A subclass supplies the three views through the protected constructor.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public abstract class TileImageBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView tileIcon;
    public final android.widget.ImageView tileImage;
    public final android.widget.TextView tileName;
    protected TileImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView tileIcon
        , android.widget.ImageView tileImage
        , android.widget.TextView tileName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tileIcon = tileIcon;
        this.tileImage = tileImage;
        this.tileName = tileName;
    }

}

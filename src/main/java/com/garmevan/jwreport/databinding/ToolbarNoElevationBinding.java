/*
 * Holds the toolbar of a second toolbar layout in a final field, handed over by a subclass through
 * the protected constructor.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public abstract class ToolbarNoElevationBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.Toolbar toolbar;
    protected ToolbarNoElevationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}

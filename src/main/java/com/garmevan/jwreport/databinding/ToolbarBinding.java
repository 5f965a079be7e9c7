/*
 * Exposes a layout's toolbar as a final field so callers can configure it directly, and a subclass
 * supplies it on construction.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public abstract class ToolbarBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.Toolbar toolbar;
    protected ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}

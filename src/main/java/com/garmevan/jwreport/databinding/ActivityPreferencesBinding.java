package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for a screen that holds one fragment (in container) under the included toolbar.
 */
public abstract class ActivityPreferencesBinding extends android.databinding.ViewDataBinding {
    public final com.garmevan.jwreport.databinding.ToolbarBinding toolbarBinding;
    protected ActivityPreferencesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.garmevan.jwreport.databinding.ToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }

}

/*
 * Holds the feedback fragment's container layout, its text input field and the binding of an
 * included toolbar layout, all supplied by a subclass.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    protected FragmentFeedbackBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container, android.support.design.widget.TextInputEditText writeFeedbackField, com.garmevan.jwreport.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.writeFeedbackField = writeFeedbackField;
        this.toolbar = toolbar;
        // Links the toolbar binding to this one as its parent, so the included layout is treated
        // as part of this binding.
        setContainedBinding(this.toolbar);
    }
    public final android.widget.LinearLayout container;
    public final android.support.design.widget.TextInputEditText writeFeedbackField;
    public final com.garmevan.jwreport.databinding.ToolbarBinding toolbar;
}

/*
 * Exposes a counter widget's views as final fields: the add and subtract buttons, the number label
 * and the linear layout that holds them. A subclass supplies these views through the protected
 * constructor, and callers then use the fields directly.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public abstract class IncrementButtonBinding extends android.databinding.ViewDataBinding {
    public final android.widget.Button addButton;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView numberCounter;
    public final android.widget.Button subtractButton;
    protected IncrementButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button addButton
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView numberCounter
        , android.widget.Button subtractButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.rootLayout = rootLayout;
        this.numberCounter = numberCounter;
        this.subtractButton = subtractButton;
    }

}

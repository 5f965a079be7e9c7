/*
 * Holds the permissions screen's root layout and its grant button as final view references,
 * assigned once in the constructor from views its subclass finds.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the permissions intro screen; its page goes into permission_container.
 */
public abstract class ActivityIntroPermissionsBinding extends android.databinding.ViewDataBinding {
    public final android.widget.Button grantPermissionsButton;
    public final android.widget.LinearLayout rootLayout;
    protected ActivityIntroPermissionsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button grantPermissionsButton
        , android.widget.LinearLayout rootLayout
    ) {
        // The subclass passes 0 here, as no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.grantPermissionsButton = grantPermissionsButton;
        this.rootLayout = rootLayout;
    }

}

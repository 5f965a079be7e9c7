/*
 * Holds final references to the views of a visit card, supplied once by a subclass through the
 * protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding before storing each view unchanged.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CardVisitBinding extends ViewDataBinding {
    protected CardVisitBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cardRoot, android.widget.RelativeLayout container, android.widget.TextView visitData, android.widget.TextView visitIndex, android.widget.TextView visitName, android.widget.LinearLayout visitNameContainer, com.garmevan.jwreport.utils.CircleImageView visitPicture, android.widget.TextView visitProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.container = container;
        this.visitData = visitData;
        this.visitIndex = visitIndex;
        this.visitName = visitName;
        this.visitNameContainer = visitNameContainer;
        this.visitPicture = visitPicture;
        this.visitProfile = visitProfile;
    }
    /**
     * The root view is typed as a LinearLayout here, unlike the CardView roots of the other card
     * bindings.
     */
    public final android.widget.LinearLayout cardRoot;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView visitData;
    public final android.widget.TextView visitIndex;
    public final android.widget.TextView visitName;
    public final android.widget.LinearLayout visitNameContainer;
    /**
     * Declared as the app's own CircleImageView, so the subclass cast must produce that type.
     */
    public final com.garmevan.jwreport.utils.CircleImageView visitPicture;
    public final android.widget.TextView visitProfile;
}

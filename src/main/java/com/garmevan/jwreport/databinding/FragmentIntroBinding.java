/*
 * Holds final references to an intro page's container, image, title and subtitle views. A subclass
 * constructor supplies them once, after the component, root and local field count go to
 * ViewDataBinding; the class binds nothing itself.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentIntroBinding extends ViewDataBinding {
    protected FragmentIntroBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout introContainer, android.widget.ImageView introImage, android.widget.TextView introTitle, android.widget.TextView introSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introContainer = introContainer;
        this.introImage = introImage;
        this.introTitle = introTitle;
        this.introSubtitle = introSubtitle;
    }
    public final android.widget.LinearLayout introContainer;
    public final android.widget.ImageView introImage;
    public final android.widget.TextView introTitle;
    public final android.widget.TextView introSubtitle;
}

/*
 * Keeps final references to a favorite visit item's root layout, name text and circular picture. A
 * subclass constructor passes them in once, after first handing the component, root and local
 * field count to ViewDataBinding.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CardVisitFavoriteItemBinding extends ViewDataBinding {
    protected CardVisitFavoriteItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout favoriteItemRoot, android.widget.TextView visitName, com.garmevan.jwreport.utils.CircleImageView visitPicture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteItemRoot = favoriteItemRoot;
        this.visitName = visitName;
        this.visitPicture = visitPicture;
    }
    public final android.widget.LinearLayout favoriteItemRoot;
    public final android.widget.TextView visitName;
    public final com.garmevan.jwreport.utils.CircleImageView visitPicture;
}

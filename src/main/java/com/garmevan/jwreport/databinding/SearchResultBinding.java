/*
 * Gives callers a search-result row's icon image and title text as final fields. A subclass fills
 * them once through the protected constructor, after the base class has been set up with the root.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

public abstract class SearchResultBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView searchResultIcon;
    public final android.widget.TextView searchResultTitle;
    protected SearchResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView searchResultIcon
        , android.widget.TextView searchResultTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchResultIcon = searchResultIcon;
        this.searchResultTitle = searchResultTitle;
    }

}

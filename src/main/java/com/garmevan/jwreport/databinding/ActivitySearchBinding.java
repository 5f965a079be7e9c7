/*
 * Holds final references to the six views of the search layout. A subclass finds them in the
 * inflated tree and hands them to the constructor once, and callers then read the fields directly
 * instead of looking the views up by ID.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the search screen: the search field in the toolbar and the results list.
 */
public abstract class ActivitySearchBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView emptyView;
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView searchResults;
    public final android.support.v7.widget.SearchView searchView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.LinearLayout toolbarContainer;
    /**
     * Each argument is stored in the field of the same name. A subclass that passed the two
     * LinearLayouts in swapped order would still compile and run, but each view would appear under
     * the other's name.
     */
    protected ActivitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView emptyView
        , android.widget.LinearLayout rootLayout
        , android.support.v7.widget.RecyclerView searchResults
        , android.support.v7.widget.SearchView searchView
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.LinearLayout toolbarContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.searchResults = searchResults;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

}

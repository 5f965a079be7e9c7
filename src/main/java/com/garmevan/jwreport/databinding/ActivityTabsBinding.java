/*
 * Holds final references to the nine views of the main screen, from the drawer down to the two
 * floating action buttons. A subclass finds them in the inflated tree and sets them once through
 * the constructor, and callers read the fields directly instead of looking the views up by ID.
 */
package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the main screen: the drawer, the app bar, the tab container, the bottom navigation and the two FABs.
 */
public abstract class ActivityTabsBinding extends android.databinding.ViewDataBinding {
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.support.design.widget.BottomNavigationView bottomNavigationView;
    public final android.support.design.widget.CoordinatorLayout contentContainer;
    /**
     * The subclass fills this field from the root slot of the mapped view tree, so the drawer
     * encloses every other view listed here.
     */
    public final com.garmevan.jwreport.utils.CustomDrawerLayout drawerLayout;
    /**
     * fab and fabLeft share a type, so the subclass's casts would not catch a swap in its
     * arguments; each button would then appear under the other's name.
     */
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.support.design.widget.FloatingActionButton fabLeft;
    public final android.support.design.widget.NavigationView navigationView;
    public final android.widget.FrameLayout tabsContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    protected ActivityTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , android.support.design.widget.BottomNavigationView bottomNavigationView
        , android.support.design.widget.CoordinatorLayout contentContainer
        , com.garmevan.jwreport.utils.CustomDrawerLayout drawerLayout
        , android.support.design.widget.FloatingActionButton fab
        , android.support.design.widget.FloatingActionButton fabLeft
        , android.support.design.widget.NavigationView navigationView
        , android.widget.FrameLayout tabsContainer
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bottomNavigationView = bottomNavigationView;
        this.contentContainer = contentContainer;
        this.drawerLayout = drawerLayout;
        this.fab = fab;
        this.fabLeft = fabLeft;
        this.navigationView = navigationView;
        this.tabsContainer = tabsContainer;
        this.toolbar = toolbar;
    }

}

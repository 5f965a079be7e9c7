/*
 * Binds a layout whose only tracked parts are its root view and an included toolbar layout; the
 * toolbar's binding is created along with this one and passed up to the base type. The public
 * constructor maps the inflated view tree into a two-slot array, and the private one casts slot 1
 * to the toolbar binding. Every invalidate, pending check and rebind of this binding is also
 * passed on to the toolbar binding, so the two are refreshed together.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds a screen that holds one fragment under a toolbar (layout/activity_preferences).
 */
public class ActivityPreferencesBindingImpl extends ActivityPreferencesBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;

    static {
        // Two slots: index 0 is the root, and index 1 receives the binding of the "toolbar"
        // include found directly under the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        viewIdsMap = new SparseIntArray();
    }

    public ActivityPreferencesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private ActivityPreferencesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.garmevan.jwreport.databinding.ToolbarBinding) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private long dirtyFlags = -1;
}

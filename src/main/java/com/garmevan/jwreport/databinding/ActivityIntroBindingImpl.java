/*
 * Builds the intro screen's binding: mapBindings fills five slots from the view tree using
 * viewIdsMap, slot 0 being the root layout, and the private constructor casts each slot to its
 * view type for the base fields. There are no bound expressions, so the dirty flag is the only
 * state that changes.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the intro screen (layout/activity_intro).
 */
public class ActivityIntroBindingImpl extends ActivityIntroBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tutorial_pager, 1);
        viewIdsMap.put(R.id.tutorial_skip_button, 2);
        viewIdsMap.put(R.id.tutorial_next_button, 3);
        viewIdsMap.put(R.id.tutorial_done_button, 4);
    }

    public ActivityIntroBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private ActivityIntroBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, done, next, pager, skip, which runs
        // opposite to the slot order, so done comes from slot 4 and skip from slot 2; swapping two
        // would fail at the cast or bind the wrong button.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[1]
            , (android.widget.Button) bindings[2]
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
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = -1;
}

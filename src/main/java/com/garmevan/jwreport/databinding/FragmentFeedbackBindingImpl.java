/*
 * Binds the feedback fragment layout, which includes a separate toolbar layout with its own
 * binding. The include table puts the toolbar binding in slot 1, the id table puts the container
 * and text field in slots 2 and 3, and the RelativeLayout root takes slot 0. Every pass and
 * invalidation is forwarded to the toolbar binding, and pending work in either binding counts as
 * pending here.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Lists the layouts included under the root view at index 0: the toolbar layout, with its
        // binding stored in slot 1.
        includedLayouts.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.andrefrsousa.tools.ministrypad.R.layout.toolbar});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(android.support.design.R.id.container, 2);
        viewIdsMap.put(R.id.et_write_feedback, 3);
    }
    
    public FragmentFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private FragmentFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is passed here, unlike the 0 used by the layouts without
        // includes.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[2], (android.support.design.widget.TextInputEditText) bindings[3], (com.garmevan.jwreport.databinding.ToolbarBinding) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets the second bit rather than the first; any nonzero value still reads
            // as pending.
            this.dirtyFlags = 2;
        }
        // the included toolbar keeps its own dirty state
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1;
}

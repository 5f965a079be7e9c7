/*
 * Concrete binding for the visit form: the public constructor walks the inflated tree once,
 * collecting fourteen views by id and the included toolbar binding, passes them to the base
 * constructor and marks itself dirty. With no bound expressions, the three overrides just keep one
 * dirty flag and forward invalidation, execution and pending checks to the toolbar binding.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the visit form (layout/fragment_new_visit).
 */
public class FragmentNewVisitBindingImpl extends FragmentNewVisitBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;

    static {
        // Sixteen slots: 0 for the root, 1 for the included toolbar, and 2 to 15 for the fourteen
        // id-mapped views; keep this in step with the 16 passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root, contains the toolbar_no_elevation include, stored in slot 1.
        includedLayouts.setIncludes(0,
            new String[] {"toolbar_no_elevation"},
            new int[] {1},
            new int[] {R.layout.toolbar_no_elevation});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.scroll_view, 2);
        viewIdsMap.put(R.id.visit_image_container, 3);
        viewIdsMap.put(R.id.visit_image, 4);
        viewIdsMap.put(R.id.visit_name_layout, 5);
        viewIdsMap.put(R.id.visit_name, 6);
        viewIdsMap.put(R.id.visit_profile_spinner, 7);
        viewIdsMap.put(R.id.visit_age, 8);
        viewIdsMap.put(R.id.visit_phone_layout, 9);
        viewIdsMap.put(R.id.visit_phone, 10);
        viewIdsMap.put(R.id.visit_email_layout, 11);
        viewIdsMap.put(R.id.visit_email, 12);
        viewIdsMap.put(R.id.visit_address, 13);
        viewIdsMap.put(R.id.visit_location_button, 14);
        viewIdsMap.put(R.id.visit_notes, 15);
    }

    public FragmentNewVisitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsMap));
    }

    private FragmentNewVisitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order comes from the base constructor's alphabetical parameters, so slot 2 (scroll_view)
        // is first and slot 13 (visit_address) third; swapping slots of the same type compiles but
        // binds the wrong widget.
        super(bindingComponent, root, 1
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (com.garmevan.jwreport.databinding.ToolbarNoElevationBinding) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[13]
            , (android.support.design.widget.TextInputEditText) bindings[8]
            , (android.support.design.widget.TextInputEditText) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (com.garmevan.jwreport.utils.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.support.design.widget.TextInputEditText) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[15]
            , (android.support.design.widget.TextInputEditText) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.widget.Spinner) bindings[7]
            );
        root.setTag(null);
        setRootTag(root);
        // Field initializers ran after super, so dirtyFlags goes from -1 to 1 here and a first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flag is cleared under the lock first; the included toolbar's own pending bindings
        // then run.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidating the child as well keeps hasPendingBindings true until both have executed.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private long dirtyFlags = -1;
}

/*
 * Maps the report form into fourteen slots, with the included toolbar's binding in slot 1 and the
 * form's views in slots 2 to 13, and hands them, cast, to the base constructor. The form binds no
 * variables of its own, so its dirty flag only marks a requested rebind. Every rebind, invalidate
 * and pending check is also passed on to the toolbar binding, whose state counts toward this
 * one's.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the new report form (layout/fragment_new_report).
 */
public class FragmentNewReportBindingImpl extends FragmentNewReportBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;

    static {
        // Fourteen entries: slot 0 for the root, slot 1 for the "toolbar_no_elevation" include
        // under the root, and slots 2 to 13 for the views mapped by ID below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0,
            new String[] {"toolbar_no_elevation"},
            new int[] {1},
            new int[] {R.layout.toolbar_no_elevation});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.scroll_view, 2);
        viewIdsMap.put(R.id.image_month, 3);
        viewIdsMap.put(R.id.text_select_image, 4);
        viewIdsMap.put(R.id.spinner_month, 5);
        viewIdsMap.put(R.id.spinner_year, 6);
        viewIdsMap.put(R.id.increment_hours, 7);
        viewIdsMap.put(R.id.increment_minutes, 8);
        viewIdsMap.put(R.id.increment_publications, 9);
        viewIdsMap.put(R.id.increment_videos, 10);
        viewIdsMap.put(R.id.increment_visits, 11);
        viewIdsMap.put(R.id.increment_studies, 12);
        viewIdsMap.put(R.id.edit_notes, 13);
    }

    public FragmentNewReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
    }

    private FragmentNewReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameter order, not the slot order. Studies sits in slot
        // 12 but is passed fourth among the counters, right after publications from slot 9,
        // because the base lists incrementStudies before incrementVideos and incrementVisits.
        super(bindingComponent, root, 1
            , (android.support.design.widget.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[7]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[8]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[9]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[12]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[10]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[11]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.garmevan.jwreport.databinding.ToolbarNoElevationBinding) bindings[1]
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
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The toolbar is invalidated too, so a full rebind of the form also refreshes the included
        // layout.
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
        // A pending change in the toolbar alone is enough for this binding to report pending work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private long dirtyFlags = -1;
}

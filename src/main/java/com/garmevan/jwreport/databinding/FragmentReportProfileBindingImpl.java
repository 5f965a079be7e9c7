/*
 * Concrete binding for a report's profile: the public constructor walks the inflated tree once,
 * collects twelve views by id, passes them to the base constructor in its parameter order and
 * marks itself dirty. There are no includes and no bound expressions, so the three overrides only
 * set, clear and test one dirty flag.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds a report's profile (layout/fragment_report_profile).
 */
public class FragmentReportProfileBindingImpl extends FragmentReportProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        // Twelve ids map to slots 1 to 12, leaving slot 0 for the root, hence the size 13 below.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.content_layout, 2);
        viewIdsMap.put(R.id.report_picture, 3);
        viewIdsMap.put(R.id.change_picture_button, 4);
        viewIdsMap.put(R.id.report_date, 5);
        viewIdsMap.put(R.id.hours_increment, 6);
        viewIdsMap.put(R.id.minutes_increment, 7);
        viewIdsMap.put(R.id.publications_increment, 8);
        viewIdsMap.put(R.id.videos_increment, 9);
        viewIdsMap.put(R.id.visits_increment, 10);
        viewIdsMap.put(R.id.studies_increment, 11);
        viewIdsMap.put(R.id.observations, 12);
    }

    public FragmentReportProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }

    private FragmentReportProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameters, not the slots: slot 4 (change_picture_button) comes
        // first and slot 1 (toolbar) tenth, and the six IncrementButton slots must stay in their
        // listed order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[6]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[7]
            , (android.support.design.widget.TextInputEditText) bindings[12]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[9]
            , (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[10]
            );
        root.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, overriding the -1 set by the field initializer after super
        // returned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing else to bind, so executing only clears the flag.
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
        // Checked under the same lock that invalidateAll and executeBindings use to write the
        // flag.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = -1;
}

/*
 * Binds the monthly report card layout to typed view references; no data variables are bound.
 * Sixteen view ids map to slots 1 through 16, the CardView root fills slot 0, and mapBindings
 * returns the 17-entry array that the private constructor casts into the base class fields. The
 * dirty flag only marks a queued pass: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class CardReportBindingImpl extends CardReportBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.month_image, 1);
        viewIdsMap.put(R.id.month_name, 2);
        viewIdsMap.put(R.id.reported_time, 3);
        viewIdsMap.put(R.id.number_publication_title, 4);
        viewIdsMap.put(R.id.number_publication, 5);
        viewIdsMap.put(R.id.number_visits_title, 6);
        viewIdsMap.put(R.id.number_visits, 7);
        viewIdsMap.put(R.id.divider, 8);
        viewIdsMap.put(R.id.number_videos_title, 9);
        viewIdsMap.put(R.id.number_videos, 10);
        viewIdsMap.put(R.id.number_studies_title, 11);
        viewIdsMap.put(R.id.number_studies, 12);
        viewIdsMap.put(R.id.button_separator, 13);
        viewIdsMap.put(R.id.send_report, 14);
        viewIdsMap.put(R.id.round_report, 15);
        viewIdsMap.put(R.id.more_report, 16);
    }
    
    public CardReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdsMap));
    }

    private CardReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: the button separator from slot 13 comes first, then
        // the root from slot 0, so a layout change that shifts slots must update these casts.
        super(bindingComponent, root, 0, (android.view.View) bindings[13], (android.support.v7.widget.CardView) bindings[0], (android.widget.Space) bindings[8], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[16], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[14]);
        // Resets the root view's tag before the binding is attached to the root.
        this.cardRoot.setTag(null);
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
            // Any nonzero value counts as pending; only executeBindings returns it to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    private long dirtyFlags = -1;
}

/*
 * Ties the daily report card layout to typed view references without binding any data variables.
 * Eleven view ids map to slots 1 through 11 and the card root takes slot 0, so mapBindings fills a
 * 12-entry array that the private constructor casts into the base class fields. Rebinding only
 * clears a dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class CardDailyReportBindingImpl extends CardDailyReportBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.daily_report_title, 1);
        viewIdsMap.put(R.id.daily_report_separator, 2);
        viewIdsMap.put(R.id.number_publication_title, 3);
        viewIdsMap.put(R.id.number_publication, 4);
        viewIdsMap.put(R.id.number_visits_title, 5);
        viewIdsMap.put(R.id.number_visits, 6);
        viewIdsMap.put(R.id.divider, 7);
        viewIdsMap.put(R.id.number_videos_title, 8);
        viewIdsMap.put(R.id.number_videos, 9);
        viewIdsMap.put(R.id.number_studies_title, 10);
        viewIdsMap.put(R.id.number_studies, 11);
    }
    
    public CardDailyReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }

    private CardDailyReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in base constructor order; the divider arrives as a Space from slot 7
        // and the root CardView from slot 0.
        super(bindingComponent, root, 0, (android.support.v7.widget.CardView) bindings[0], (android.view.View) bindings[2], (android.widget.TextView) bindings[1], (android.widget.Space) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5]);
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
        // The lock guards dirtyFlags against concurrent reads and writes; requestRebind runs
        // outside it.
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
    /**
     * Starts at -1, with every bit set, so the binding counts as pending; the constructor's
     * invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1;
}

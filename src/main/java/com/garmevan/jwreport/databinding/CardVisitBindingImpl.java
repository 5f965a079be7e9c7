/*
 * Binds the visit card layout to typed view references with no data variables. The id table gives
 * seven views slots 1 through 7 around the LinearLayout root in slot 0, and mapBindings fills the
 * 8-entry array. The private constructor casts the slots into the base fields, tags the root and
 * queues the first pass. The dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class CardVisitBindingImpl extends CardVisitBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.visit_index, 1);
        // The container id comes from the design support library's R class rather than the app's,
        // so the layout view must carry that library id to land in slot 2.
        viewIdsMap.put(android.support.design.R.id.container, 2);
        viewIdsMap.put(R.id.visit_picture, 3);
        viewIdsMap.put(R.id.visit_name_container, 4);
        viewIdsMap.put(R.id.visit_name, 5);
        viewIdsMap.put(R.id.visit_data, 6);
        viewIdsMap.put(R.id.visit_profile, 7);
    }
    
    public CardVisitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsMap));
    }

    private CardVisitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[4], (com.garmevan.jwreport.utils.CircleImageView) bindings[3], (android.widget.TextView) bindings[7]);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    private long dirtyFlags = -1;
}

/*
 * Wires the territory card layout to typed view references with no data variables. Five view ids
 * occupy slots 1 through 5 and the CardView root takes slot 0, so mapBindings builds a 6-entry
 * array. The private constructor casts that array into the base fields, attaches the binding to
 * the root and queues a first pass through invalidateAll.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class CardTerritoryBindingImpl extends CardTerritoryBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.title_container, 1);
        viewIdsMap.put(R.id.territory_name, 2);
        viewIdsMap.put(R.id.territory_number, 3);
        viewIdsMap.put(R.id.more_territory, 4);
        viewIdsMap.put(R.id.territory_image, 5);
    }
    
    public CardTerritoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    private CardTerritoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor; for example, moreTerritory is
        // slot 4 and territoryImage is slot 5.
        super(bindingComponent, root, 0, (android.support.v7.widget.CardView) bindings[0], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[1]);
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so a pass only clears the pending flag.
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

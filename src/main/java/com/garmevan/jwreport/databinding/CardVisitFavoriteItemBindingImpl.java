/*
 * Binds the favorite visit item layout to its three views with no data variables. The picture and
 * name ids take slots 1 and 2 and the root takes slot 0, so mapBindings returns a 3-entry array.
 * The private constructor casts that array into the base fields and queues a pass that only clears
 * the dirty flag.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class CardVisitFavoriteItemBindingImpl extends CardVisitFavoriteItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.visit_picture, 1);
        viewIdsMap.put(R.id.visit_name, 2);
    }
    
    public CardVisitFavoriteItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private CardVisitFavoriteItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name comes from slot 2 and the picture from slot 1, swapped against the id table
        // order to fit the base constructor.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2], (com.garmevan.jwreport.utils.CircleImageView) bindings[1]);
        this.favoriteItemRoot.setTag(null);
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
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
}

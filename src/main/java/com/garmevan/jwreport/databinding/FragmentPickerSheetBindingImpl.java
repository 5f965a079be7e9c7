/*
 * Concrete binding for the picture picker sheet: it finds grid_recycler by id, hands it to the
 * base class and tracks one dirty flag, which rebinding simply clears because nothing is bound by
 * expression.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the picture picker sheet (layout/fragment_picker_sheet).
 */
public class FragmentPickerSheetBindingImpl extends FragmentPickerSheetBinding {

    /**
     * The layout has no includes, so mapBindings gets null.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.grid_recycler, 1);
    }

    public FragmentPickerSheetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 is the root and slot 1 is grid_recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private FragmentPickerSheetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garmevan.jwreport.utils.recyclerview.GridRecyclerView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        // The -1 initializer has already run by now; this sets the flag to 1, so
        // hasPendingBindings reports true until a pass executes.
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

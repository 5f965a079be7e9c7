/*
 * Concrete binding for the panorama picker sheet: it finds the one list by id, passes it to the
 * base class and keeps a single dirty flag. With no includes and no bound expressions, executing
 * bindings only clears that flag.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the panorama picker sheet (layout/fragment_panorama_picker_sheet).
 */
public class FragmentPanoramaPickerSheetBindingImpl extends FragmentPanoramaPickerSheetBinding {

    /**
     * There are no include tags, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.picker_list, 1);
    }

    public FragmentPanoramaPickerSheetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root, 1 for picker_list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private FragmentPanoramaPickerSheetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, unlike the bindings with an included toolbar, which pass 1.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests the first pass.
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

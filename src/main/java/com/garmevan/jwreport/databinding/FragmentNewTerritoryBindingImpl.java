/*
 * Concrete binding for the territory form: the public constructor walks the inflated tree once,
 * collecting ten views by id plus the included toolbar binding, hands them to the base constructor
 * and marks itself dirty. No expressions are bound, so executeBindings, invalidateAll and
 * hasPendingBindings only manage one dirty flag and forward to the included toolbar binding.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the territory form (layout/fragment_new_territory).
 */
public class FragmentNewTerritoryBindingImpl extends FragmentNewTerritoryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;

    static {
        // Twelve slots: 0 for the root, 1 for the included toolbar, and 2 to 11 for the ten
        // id-mapped views; the same 12 is passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // The root in slot 0 holds one include, toolbar_no_elevation, whose binding lands in slot
        // 1.
        includedLayouts.setIncludes(0,
            new String[] {"toolbar_no_elevation"},
            new int[] {1},
            new int[] {R.layout.toolbar_no_elevation});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.scroll_view, 2);
        viewIdsMap.put(R.id.image_container, 3);
        viewIdsMap.put(R.id.territory_image, 4);
        viewIdsMap.put(R.id.select_photo_text, 5);
        viewIdsMap.put(R.id.name_input_layout, 6);
        viewIdsMap.put(R.id.name_input, 7);
        viewIdsMap.put(R.id.number_input, 8);
        viewIdsMap.put(R.id.location_container, 9);
        viewIdsMap.put(R.id.address_input, 10);
        viewIdsMap.put(R.id.notes_input, 11);
    }

    public FragmentNewTerritoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }

    private FragmentNewTerritoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, so slot 10
        // (address_input) comes first; a mismatch throws ClassCastException or, between inputs of
        // the same type, binds the wrong view.
        super(bindingComponent, root, 1
            , (android.support.design.widget.TextInputEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.design.widget.TextInputEditText) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputEditText) bindings[11]
            , (android.support.design.widget.TextInputEditText) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.garmevan.jwreport.databinding.ToolbarNoElevationBinding) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        // The -1 field initializer ran right after super returned, so this leaves dirtyFlags at 1
        // and requests the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        toolbar.invalidateAll();
        // The flag is set before the rebind is requested, so the scheduled pass finds pending
        // work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private long dirtyFlags = -1;
}

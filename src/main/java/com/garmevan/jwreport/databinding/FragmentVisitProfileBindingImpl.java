/*
 * Binds the visit profile screen by resolving twenty-eight views by id, plus an included toolbar
 * layout and the root RelativeLayout. These go to the superclass, which registers the toolbar as a
 * contained binding. Dirty state is this object's locked bit mask combined with the toolbar's own
 * state. invalidateAll dirties both and requests a rebind, and hasPendingBindings reports pending
 * work in either. executeBindings clears this mask, then runs the toolbar's pending bindings.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.utils.CircleImageView;

public class FragmentVisitProfileBindingImpl extends FragmentVisitProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Slot 0, the root, contains one include tagged "toolbar_no_elevation", and its binding
        // lands in slot 1. The ids then take slots 2 to 29, which is why the include table and
        // mapBindings both use 30.
        sIncludes.setIncludes(0, new String[]{"toolbar_no_elevation"}, new int[]{1}, new int[]{R.layout.toolbar_no_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.visit_name_container, 3);
        sViewsWithIds.put(R.id.visit_picture, 4);
        sViewsWithIds.put(R.id.visit_name, 5);
        sViewsWithIds.put(R.id.visit_age, 6);
        sViewsWithIds.put(R.id.visit_profile, 7);
        sViewsWithIds.put(R.id.card_view_date, 8);
        sViewsWithIds.put(R.id.card_view_date_container, 9);
        sViewsWithIds.put(R.id.date_icon, 10);
        sViewsWithIds.put(R.id.visit_date, 11);
        sViewsWithIds.put(R.id.card_view_number, 12);
        sViewsWithIds.put(R.id.phone_container, 13);
        sViewsWithIds.put(R.id.phone_icon, 14);
        sViewsWithIds.put(R.id.visit_number, 15);
        sViewsWithIds.put(R.id.message_icon, 16);
        sViewsWithIds.put(R.id.card_view_email, 17);
        sViewsWithIds.put(R.id.card_view_email_container, 18);
        sViewsWithIds.put(R.id.email_icon, 19);
        sViewsWithIds.put(R.id.visit_email, 20);
        sViewsWithIds.put(R.id.card_view_address, 21);
        sViewsWithIds.put(R.id.card_view_address_container, 22);
        sViewsWithIds.put(R.id.address_icon, 23);
        sViewsWithIds.put(R.id.visit_address, 24);
        sViewsWithIds.put(R.id.location_map, 25);
        sViewsWithIds.put(R.id.card_view_notes, 26);
        sViewsWithIds.put(R.id.visit_notes_title, 27);
        sViewsWithIds.put(R.id.visit_notes_divider, 28);
        sViewsWithIds.put(R.id.visit_notes, 29);
    }
    private long mDirtyFlags = -1L;

    public FragmentVisitProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentVisitProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets 1 as its local field count, while the layouts here without includes
        // pass 0. The views follow the superclass parameter order: the address icon comes from
        // slot 23, and the toolbar binding comes from slot 1, cast to ToolbarNoElevationBinding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[23]
            , (CardView) bindings[21]
            , (RelativeLayout) bindings[22]
            , (CardView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (CardView) bindings[17]
            , (RelativeLayout) bindings[18]
            , (CardView) bindings[26]
            , (CardView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[19]
            , (ImageView) bindings[25]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (NestedScrollView) bindings[2]
            , (com.garmevan.jwreport.databinding.ToolbarNoElevationBinding) bindings[1]
            , (TextView) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[29]
            , (View) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[7]
            );
        // visitContainer is the root from slot 0, and its tag is cleared before setRootTag links
        // it to this binding.
        visitContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked only when this binding's own mask is clean, and outside the lock. A
        // toolbar with pending work still makes the whole screen report true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class marks everything dirty with bit 0x2. Apart from the all-ones initial
            // value, nothing here sets bit 0.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before the rebind request, so it is already dirty when this
        // binding's pass reaches executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings inside this pass, so both bindings are
        // brought up to date together.
        executeBindingsOn(toolbar);
    }

}

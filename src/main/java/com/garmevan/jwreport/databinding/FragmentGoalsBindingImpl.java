/*
 * Binds the goals fragment layout to typed view references: the app bar, collapsing toolbar, user
 * header, scrolling content and goal tiles. No data variables are bound. Nineteen view ids take
 * slots 1 through 19 and the RelativeLayout root takes slot 0, so mapBindings fills a 20-entry
 * array. The private constructor casts each slot into the fields of FragmentGoalsBinding, tags the
 * root and queues a pass that only clears the dirty flag.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

public class FragmentGoalsBindingImpl extends FragmentGoalsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Lists views with ids but no bound expressions; their order sets the slot numbers the
     * constructor reads.
     */
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.appbar, 1);
        viewIdsMap.put(R.id.collapsing_toolbar, 2);
        viewIdsMap.put(R.id.user_cover_image, 3);
        viewIdsMap.put(R.id.shadow_top, 4);
        viewIdsMap.put(R.id.shadow_bottom, 5);
        viewIdsMap.put(R.id.content_container, 6);
        viewIdsMap.put(R.id.user_avatar_image, 7);
        viewIdsMap.put(R.id.user_username, 8);
        viewIdsMap.put(R.id.user_email, 9);
        viewIdsMap.put(R.id.toolbar, 10);
        viewIdsMap.put(R.id.scroll_content, 11);
        viewIdsMap.put(R.id.profile_tile, 12);
        viewIdsMap.put(R.id.spinner_profile, 13);
        viewIdsMap.put(R.id.hours_count_title, 14);
        viewIdsMap.put(R.id.hours_count, 15);
        viewIdsMap.put(R.id.agenda_tile, 16);
        viewIdsMap.put(R.id.agenda_container, 17);
        viewIdsMap.put(R.id.goals_notes_container, 18);
        viewIdsMap.put(R.id.goals_notes, 19);
    }
    
    public FragmentGoalsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdsMap));
    }

    private FragmentGoalsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the agenda container from
        // slot 17 comes first and the root layout from slot 0 is tenth. Adding or removing a view
        // means reworking every cast after it.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[17], (android.widget.TextView) bindings[16], (android.support.design.widget.AppBarLayout) bindings[1], (android.support.design.widget.CollapsingToolbarLayout) bindings[2], (android.widget.LinearLayout) bindings[6], (android.support.design.widget.TextInputEditText) bindings[19], (android.support.design.widget.TextInputLayout) bindings[18], (com.garmevan.jwreport.utils.increment.IncrementButton) bindings[15], (android.widget.TextView) bindings[14], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[12], (android.support.v4.widget.NestedScrollView) bindings[11], (android.view.View) bindings[5], (android.view.View) bindings[4], (android.support.v7.widget.AppCompatSpinner) bindings[13], (android.support.v7.widget.Toolbar) bindings[10], (com.garmevan.jwreport.utils.CircleImageView) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]);
        // rootLayout here is the base class field filled from slot 0 by the call above, so this
        // line depends on super having run.
        this.rootLayout.setTag(null);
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
                // A nonzero value means a pass is queued.
                return true;
            }
        }
        return false;
    }
    private long dirtyFlags = -1;
}

/*
 * Binds the today screen by resolving thirty-five views by id and passing them to the superclass
 * fields. They cover the ad banner, the date header, the goals card, the daily report card with
 * its four increment buttons, and the possible visits card. The root NestedScrollView is kept
 * privately. There are no included layouts. The only state is a one-bit dirty mask under this
 * object's lock, which invalidateAll sets before requesting a rebind and executeBindings clears
 * without updating any view.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.utils.increment.IncrementButton;
import com.garmevan.jwreport.utils.recyclerview.GridRecyclerView;
import com.google.android.gms.ads.AdView;

public class FragmentTodayBindingImpl extends FragmentTodayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots run from 1 to 35 and slot 0 is the root, so mapBindings is asked for 36. That
        // count must cover the highest slot, or the constructor's reads such as bindings[35] go
        // out of bounds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.today_date_container, 2);
        sViewsWithIds.put(R.id.today_date_image, 3);
        sViewsWithIds.put(R.id.shadow_bottom, 4);
        sViewsWithIds.put(R.id.today_date, 5);
        sViewsWithIds.put(R.id.card_view_goals, 6);
        sViewsWithIds.put(R.id.title_container, 7);
        sViewsWithIds.put(R.id.goals_title, 8);
        sViewsWithIds.put(R.id.goals_objective, 9);
        sViewsWithIds.put(R.id.more_goals, 10);
        sViewsWithIds.put(R.id.goals_separator, 11);
        sViewsWithIds.put(R.id.goals_text_container, 12);
        sViewsWithIds.put(R.id.goals_time_remaining, 13);
        sViewsWithIds.put(R.id.goals_days_remaining, 14);
        sViewsWithIds.put(R.id.goals_time_per_day, 15);
        sViewsWithIds.put(R.id.goals_content_separator, 16);
        sViewsWithIds.put(R.id.goals_notes, 17);
        sViewsWithIds.put(R.id.empty_goals_view, 18);
        sViewsWithIds.put(R.id.card_view_daily_report, 19);
        sViewsWithIds.put(R.id.daily_report_title_container, 20);
        sViewsWithIds.put(R.id.daily_report_title, 21);
        sViewsWithIds.put(R.id.daily_report_separator, 22);
        sViewsWithIds.put(R.id.number_publication_title, 23);
        sViewsWithIds.put(R.id.number_publication, 24);
        sViewsWithIds.put(R.id.number_visits_title, 25);
        sViewsWithIds.put(R.id.number_visits, 26);
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.number_videos_title, 28);
        sViewsWithIds.put(R.id.number_videos, 29);
        sViewsWithIds.put(R.id.number_studies_title, 30);
        sViewsWithIds.put(R.id.number_studies, 31);
        sViewsWithIds.put(R.id.card_view_possible_visits, 32);
        sViewsWithIds.put(R.id.possible_visits_title, 33);
        sViewsWithIds.put(R.id.possible_visits_list, 34);
        sViewsWithIds.put(R.id.empty_possible_visits, 35);
    }
    private long mDirtyFlags = -1L;
    private final NestedScrollView mboundView0;

    public FragmentTodayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id because the superclass wants views in its own order:
        // the daily report card is slot 19, the goals card slot 6 and the possible visits card
        // slot 32. The publications, studies, videos and visits buttons come from slots 24, 31, 29
        // and 26, each paired with its title in the slot just before it.
        super(bindingComponent, root, 0
            , (AdView) bindings[1]
            , (CardView) bindings[19]
            , (CardView) bindings[6]
            , (CardView) bindings[32]
            , (View) bindings[22]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[20]
            , (Space) bindings[27]
            , (TextView) bindings[18]
            , (TextView) bindings[35]
            , (View) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (View) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (ImageView) bindings[10]
            , (IncrementButton) bindings[24]
            , (TextView) bindings[23]
            , (IncrementButton) bindings[31]
            , (TextView) bindings[30]
            , (IncrementButton) bindings[29]
            , (TextView) bindings[28]
            , (IncrementButton) bindings[26]
            , (TextView) bindings[25]
            , (GridRecyclerView) bindings[34]
            , (TextView) bindings[33]
            , (View) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            );
        // The root scroll view has no public field. It is kept here only so its tag can be cleared
        // before setRootTag ties the root to this binding.
        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        // This runs after every field is assigned, so the first scheduled pass sees a complete
        // binding. It overwrites the all-ones initial mask with 0x1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask is checked, since this layout has no child binding to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared while holding the lock. An invalidation racing with this
        // pass then marks the binding dirty again rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

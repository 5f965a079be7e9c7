/*
 * Resolves the stopwatch screen's three views from the inflated tree and keeps a one-bit dirty
 * mask. invalidateAll sets the bit, and executeBindings clears it without touching any view.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.utils.timer.CircleTimerView;
import com.garmevan.jwreport.utils.timer.CountingTimerView;

public class FragmentTimerBindingImpl extends FragmentTimerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are stopwatch_circle 1, stopwatch_time_text 2 and stopwatch_time 3, with the
        // root FrameLayout at 0, which gives the four slots asked of mapBindings.
        sViewsWithIds.put(R.id.stopwatch_circle, 1);
        sViewsWithIds.put(R.id.stopwatch_time_text, 2);
        sViewsWithIds.put(R.id.stopwatch_time, 3);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public FragmentTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private FragmentTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order: slot 1 becomes timerContainer, slot 3 becomes
        // circleTimer and slot 2 becomes countingTimer. Each cast must match the view class
        // declared for that id.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (CircleTimerView) bindings[3]
                , (CountingTimerView) bindings[2]
        );
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending, including the -1 value present before
            // invalidateAll first runs.
            return mDirtyFlags != 0;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

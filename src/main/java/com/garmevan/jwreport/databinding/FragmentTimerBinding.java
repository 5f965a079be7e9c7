/*
 * Holds the stopwatch screen's container, circle view and counting text view as public final
 * fields that fragment code uses directly.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.garmevan.jwreport.utils.timer.CircleTimerView;
import com.garmevan.jwreport.utils.timer.CountingTimerView;

public abstract class FragmentTimerBinding extends ViewDataBinding {

    /** Container of the stopwatch circle. */
    public final FrameLayout timerContainer;

    /** The stopwatch circle view. */
    public final CircleTimerView circleTimer;

    /** The text of the timer. */
    public final CountingTimerView countingTimer;

    /**
     * localFieldCount goes straight to the superclass, and the three views are stored as given,
     * with no lookup or null check.
     */
    protected FragmentTimerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   FrameLayout timerContainer, CircleTimerView circleTimer, CountingTimerView countingTimer) {
        super(bindingComponent, root, localFieldCount);

        this.timerContainer = timerContainer;
        this.circleTimer = circleTimer;
        this.countingTimer = countingTimer;
    }

}

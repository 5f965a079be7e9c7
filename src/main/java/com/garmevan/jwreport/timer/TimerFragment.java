/*
 * Drives a stopwatch shown in the layout's circle and counting timer views, using the host
 * activity's two floating buttons for play/pause and stop. handleAction is the single entry for
 * state changes: it updates timerAction, startTime and elapsedTime, then calls startTicking,
 * pauseTicking or stopTicking. Those methods refresh the views and buttons and schedule or cancel
 * tickRunnable, which reposts itself every 500 ms and stops the timer at 18 hours. On pause the
 * fragment writes its state to preferences and hands the count to TimerService. On resume it sends
 * TimerService a stop action and rebuilds its state from preferences once the service broadcasts
 * SERVICE_STOPPED.
 */
package com.garmevan.jwreport.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.databinding.FragmentTimerBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.TimerUtils;

import java.util.concurrent.TimeUnit;

public class TimerFragment extends BaseFragment {

    /**
     * The plain actions come from this fragment's own buttons. The *_NOTIFICATION variants are the
     * values TimerService stores when the notification buttons are used, and handleAction and the
     * receiver map them back onto the plain ones.
     */
    private static final String TIMER_ACTION_START = "start_timer";
    private static final String TIMER_ACTION_PAUSE = "pause_timer";
    private static final String TIMER_ACTION_STOP = "stop_timer";
    private static final String TIMER_ACTION_START_NOTIFICATION = "start_timer_notification";
    private static final String TIMER_ACTION_PAUSE_NOTIFICATION = "pause_timer_notification";
    private static final String TIMER_ACTION_STOP_NOTIFICATION = "stop_timer_notification";
    private static final String SERVICE_STOPPED = "service_stopped";
    // Maximum timer duration in hours
    private static final long MAX_TIME_LIMIT = 18L;

    private FragmentTimerBinding binding;
    private ServiceStoppedReceiver stoppedReceiver;
    private IntentFilter intentFilter;
    /**
     * Holds the current state as one of the plain action strings; starting as stop makes the first
     * primary click start the timer.
     */
    private String timerAction = TIMER_ACTION_STOP;
    /**
     * The getElapsedRealtime reading at the last start; while running, the shown time is
     * elapsedTime plus the span since this value.
     */
    private long startTime = 0;
    /**
     * The total from earlier runs, folded in at each pause and cleared on stop.
     */
    private long elapsedTime = 0;

  /**
   * A single shared instance, so removeCallbacks cancels exactly what post and postDelayed queued.
   */
  private Runnable tickRunnable = this::tick;

    private void onStopClick(View view) {
        handleAction(TIMER_ACTION_STOP);
    }

    public static TimerFragment newInstance() {
        return new TimerFragment();
    }

    /**
     * A running timer pauses; a paused or stopped one starts.
     */
    private void onPrimaryClick(View view) {
        handleAction(TimerUtils.isStartTimerState(timerAction) ? TIMER_ACTION_PAUSE : TIMER_ACTION_START);
    }

    /**
     * Runs from onActivityCreated, after onCreateView has set binding and once the activity exists
     * to supply its buttons; the receiver and filter built here are registered in onResume and
     * unregistered in onPause.
     */
    private void initViews() {
        stoppedReceiver = new ServiceStoppedReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(SERVICE_STOPPED);
      binding.circleTimer.reset();
      binding.countingTimer.setTime(0);
      binding.countingTimer.setPaused(false);
      binding.countingTimer.setVirtualButtonEnabled(true);
      // Tapping the counting timer view toggles the timer the same way the primary button does.
      binding.countingTimer.setVirtualButtonAction(this::togglePlayPause);
      setupPrimaryButton();
      setupSecondaryButton();
    }

    private void setupPrimaryButton() {
        TabsActivity activity = (TabsActivity) getActivity();
      FloatingActionButton primaryFab = activity.getPrimaryFab();
      updatePrimaryIcon();
      primaryFab.setOnClickListener(this::onPrimaryClick);
      activity.refreshPrimaryFab();
    }

    private void setupSecondaryButton() {
      FloatingActionButton secondaryFab = ((TabsActivity) getActivity()).getSecondaryFab();
      updateSecondaryButton();
      secondaryFab.setOnClickListener(this::onStopClick);
    }

    private void updatePrimaryIcon() {
      FloatingActionButton primaryFab = ((TabsActivity) getActivity()).getPrimaryFab();
      primaryFab.setImageResource(TimerUtils.isStartTimerState(timerAction) ? R.drawable.ic_pause_white : R.drawable.ic_play_white);
    }

    private void updateSecondaryButton() {
      TabsActivity activity = (TabsActivity) getActivity();
      FloatingActionButton secondaryFab = activity.getSecondaryFab();
      // The stop button is hidden while stopped, since there is nothing to stop.
      if (TimerUtils.isStopTimerState(timerAction)) {
        activity.hideSecondaryFab();
      } else {
        secondaryFab.setImageResource(R.drawable.ic_stop_white);
        activity.refreshSecondaryFab();
      }
    }

    private void startTicking() {
      binding.countingTimer.setPaused(false);
      updatePrimaryIcon();
        updateSecondaryButton();
      // The first tick runs at once, and each tick queues the next.
      binding.circleTimer.post(tickRunnable);
    }

    private void pauseTicking() {
      // Freezes the view on the folded total, so a pause must update elapsedTime before calling
      // this.
      binding.countingTimer.setTime(elapsedTime);
      binding.countingTimer.setPaused(true);
        updatePrimaryIcon();
        updateSecondaryButton();
      binding.circleTimer.removeCallbacks(tickRunnable);
    }

    private void stopTicking() {
      binding.circleTimer.reset();
      binding.countingTimer.setTime(0);
      binding.countingTimer.setPaused(false);
        updatePrimaryIcon();
        updateSecondaryButton();
      binding.circleTimer.removeCallbacks(tickRunnable);
    }

    /**
     * Computes the final total and adds it through RealmHelper. When paused, elapsedTime already
     * holds the whole total, so startTime is set to now and the added span is zero. Example:
     * paused at 600,000 ms adds 600,000; running with 600,000 ms stored and a start 60,000 ms ago
     * adds 660,000.
     */
    private void saveElapsedTime() {
        if (TimerUtils.isPauseTimerState(timerAction)) {
            startTime = TimerUtils.getElapsedRealtime();
        }
        elapsedTime += TimerUtils.getElapsedRealtime() - startTime;
      RealmHelper.INSTANCE.addTime(elapsedTime);
      AlertUtils.showToast(getActivity(), R.string.report_toast_edited);
    }

    private void togglePlayPause() {
        handleAction(TimerUtils.isStartTimerState(timerAction) ? TIMER_ACTION_PAUSE : TIMER_ACTION_START);
    }

    private void tick() {
      // Example: 3,000,000 ms stored plus 60,000 ms since the start shows 3,060,000 ms.
      long systemTime = elapsedTime + (TimerUtils.getElapsedRealtime() - startTime);
      if (binding.circleTimer == null) return;
        // At 18 hours (64,800,000 ms) the timer stops itself, and the stop path saves the total.
        if (TimeUnit.MILLISECONDS.toHours(systemTime) >= MAX_TIME_LIMIT) {
            handleAction(TIMER_ACTION_STOP);
        } else {
          binding.countingTimer.setTime(systemTime);
          binding.circleTimer.postDelayed(tickRunnable, 500);
        }
    }

    /**
     * Accepts both plain and notification variants and always stores the plain form in
     * timerAction.
     */
    public void handleAction(String action) {
        switch (action) {
            case TIMER_ACTION_START: case TIMER_ACTION_START_NOTIFICATION:
                timerAction = TIMER_ACTION_START;
                // elapsedTime is kept, so starting after a pause continues from the paused total.
                startTime = TimerUtils.getElapsedRealtime();
                startTicking();
                break;

            case TIMER_ACTION_PAUSE: case TIMER_ACTION_PAUSE_NOTIFICATION:
                timerAction = TIMER_ACTION_PAUSE;
                elapsedTime += TimerUtils.getElapsedRealtime() - startTime;
                pauseTicking();
                break;

            case TIMER_ACTION_STOP: case TIMER_ACTION_STOP_NOTIFICATION:
                // Must run before the fields are cleared, because it reads timerAction, startTime
                // and elapsedTime.
                saveElapsedTime();
                timerAction = TIMER_ACTION_STOP;
                startTime = 0;
                elapsedTime = 0;
                stopTicking();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timer, container, false);
      return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        getActivity().unregisterReceiver(stoppedReceiver);
      // Ticking stops while hidden; the service carries the count from the stored values.
      binding.circleTimer.reset();
      binding.circleTimer.removeCallbacks(tickRunnable);
        // State is written before the service starts because the service reads everything from
        // preferences. A start or pause action makes it show the notification; a stop action makes
        // it cancel the notification and stop.
        PreferencesUtils.setTimerAccumulatedTime(elapsedTime);
        PreferencesUtils.setTimerStartTime(startTime);
        PreferencesUtils.setTimerState(timerAction);
        Context context = getActivity().getApplicationContext();
        Intent intent = new Intent(context, TimerService.class);
        intent.setAction(timerAction);
        context.startService(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(stoppedReceiver, intentFilter);
        Context context = getActivity().getApplicationContext();
        Intent intent = new Intent(context, TimerService.class);
        // The service answers stop by cancelling its notification, stopping, and broadcasting
        // SERVICE_STOPPED, which the receiver uses to reload any state the notification changed.
        intent.setAction(TIMER_ACTION_STOP);
        context.startService(intent);
    }

    private class ServiceStoppedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case SERVICE_STOPPED:
                    // The stored state may be a notification variant; the inner switch maps it to
                    // the plain action that the TimerUtils checks and handleAction expect.
                    timerAction = PreferencesUtils.getTimerState();
                    switch (PreferencesUtils.getTimerState()) {
                        case TIMER_ACTION_START_NOTIFICATION:
                            timerAction = TIMER_ACTION_START;
                            break;

                        case TIMER_ACTION_PAUSE_NOTIFICATION:
                            timerAction = TIMER_ACTION_PAUSE;
                            break;

                        case TIMER_ACTION_STOP_NOTIFICATION:
                            timerAction = TIMER_ACTION_STOP;
                            break;
                    }
                    // Restored for every state: a timer finished from the notification left zeros,
                    // so its old total is not counted again by the next run.
                    elapsedTime = PreferencesUtils.getTimerAccumulatedTime();
                    startTime = PreferencesUtils.getTimerStartTime();
                    // Views are rebuilt for the restored state; a running timer resumes from the
                    // stored startTime, so time spent in the background still counts.
                    if (TimerUtils.isStopTimerState(timerAction)) {
                        stopTicking();
                    } else {
                        if (TimerUtils.isStartTimerState(timerAction)) {
                            startTicking();
                        } else if (TimerUtils.isPauseTimerState(timerAction)) {
                            pauseTicking();
                        }
                    }
                    break;
            }
        }
    }
}

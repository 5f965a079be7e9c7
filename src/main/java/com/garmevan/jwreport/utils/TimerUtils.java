/*
 * Wraps the two system clocks and sorts stored timer-state strings into stop, start or pause. Each
 * state has a plain and a "_notification" variant that count the same, and a null state matches
 * none of them.
 */
package com.garmevan.jwreport.utils;

import android.os.SystemClock;

public final class TimerUtils {

    public static long getElapsedRealtime() {
        // Time since boot, counting deep sleep and unaffected by wall-clock changes, which suits
        // measuring durations.
        return SystemClock.elapsedRealtime();
    }

    public static long getCurrentTimeMillis() {
        // Wall-clock time, which changes when the user or network resets the clock.
        return System.currentTimeMillis();
    }

    public static boolean isStopTimerState(String timerState) {
        if (timerState == null) return false;
        return (timerState.equals("stop_timer")
                || timerState.equals("stop_timer_notification"));
    }

    public static boolean isStartTimerState(String timerState) {
        if (timerState == null) return false;
        return (timerState.equals("start_timer")
                || timerState.equals("start_timer_notification"));
    }

    public static boolean isPauseTimerState(String timerState) {
        if (timerState == null) return false;
        return (timerState.equals("pause_timer")
                || timerState.equals("pause_timer_notification"));
    }
}

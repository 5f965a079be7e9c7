/*
 * These Robolectric tests check the stopwatch on the timer tab and the TimerService that takes it
 * over while the tab is not shown. Before each test the timer tab is opened and any started
 * service intents are delivered. pass() moves the shadow clock and runs what fell due, shown()
 * reads the time text the view holds, and reportMinutes() gives the latest report's time in whole
 * minutes. runServices() acts as the system would: it hands each started intent to one live
 * TimerService and drops that instance once it has stopped itself. Notification actions are fired
 * through their PendingIntents, and each firing is followed by runServices so the resulting
 * intents are handled.
 */
package com.garmevan.jwreport.timer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.utils.timer.CountingTimerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    /**
     * Milliseconds in one minute; every duration and report check is written in these units.
     */
    private static final long MIN = 60_000;
    /**
     * The service instance now alive, or null; it is kept between runServices calls so successive
     * intents reach the same instance.
     */
    private ServiceController<TimerService> service;
    private TabsActivity tabs;

    @Before
    public void openTimerTab() throws Exception {
        tabs = Screens.openTab(R.id.tab_timer);
        // Delivers whatever service intents opening the tab started, so each test begins with none
        // pending.
        runServices();
    }

    @Test
    public void timerTabCountsWhileRunningHoldsWhilePausedAndStopAddsTheTime() throws Exception {
        // At first only the main button is shown; the left one appears once a run has begun.
        assertTrue(fab(R.id.fab).isOrWillBeShown());
        assertFalse(fab(R.id.fab_left).isOrWillBeShown());
        Screens.click(tabs, R.id.fab);
        assertEquals(R.drawable.ic_pause_white, shadowOf(fab(R.id.fab).getDrawable()).getCreatedFromResId());
        assertTrue(fab(R.id.fab_left).isOrWillBeShown());
        // Ten running minutes show as 00:10:00; the thirty paused minutes after it add nothing.
        pass(10 * MIN);
        assertEquals("00:10:00", shown());
        Screens.click(tabs, R.id.fab);
        assertEquals(R.drawable.ic_play_white, shadowOf(fab(R.id.fab).getDrawable()).getCreatedFromResId());
        pass(30 * MIN);
        assertEquals("00:10:00", shown());
        Screens.click(tabs, R.id.fab);
        pass(5 * MIN);
        assertEquals("00:15:00", shown());

        // The left button stops the run: 10 + 5 = 15 running minutes go into the report, and the
        // display resets.
        Screens.click(tabs, R.id.fab_left);
        assertEquals(15, reportMinutes());
        assertEquals("Report saved", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", shown());
        assertFalse(fab(R.id.fab_left).isOrWillBeShown());
    }

    @Test
    public void timeTapTogglesAndEighteenHoursStopByThemselves() throws Exception {
        // Tapping the time text starts, pauses and restarts like the main button.
        tabs.findViewById(R.id.stopwatch_time_text).performClick();
        pass(MIN);
        tabs.findViewById(R.id.stopwatch_time_text).performClick();
        pass(MIN);
        assertEquals("00:01:00", shown());
        tabs.findViewById(R.id.stopwatch_time_text).performClick();
        // Running time is 1 minute, then 1079 more, which is 1080 minutes, or 18 hours; at that
        // point the timer stops itself, adds 1080 minutes and resets.
        pass(18 * 60 * MIN - MIN);
        assertEquals(18 * 60, reportMinutes());
        assertEquals("00:00:00", shown());
        assertFalse(fab(R.id.fab_left).isOrWillBeShown());
    }

    @Test
    public void leavingTheTabHandsTheTimerToAnOngoingNotificationAndComingBackTakesItBack() throws Exception {
        Screens.click(tabs, R.id.fab);
        pass(10 * MIN);
        // Leaving the tab hands the running timer to the service, which posts the notification.
        Screens.click(tabs, R.id.tab_today);
        runServices();
        Notification running = notification();
        // While running, the notification is ongoing and does not cancel on tap.
        assertTrue((running.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(0, running.flags & Notification.FLAG_AUTO_CANCEL);
        // The notification's "when" is set back by the 10 minutes already run, so the elapsed time
        // it shows continues the count.
        assertEquals(10, (System.currentTimeMillis() - running.when) / MIN);
        assertArrayEquals(new String[] {"Pause"}, actions(running));

        send(running, "Pause");
        pass(60 * MIN);
        Notification paused = notification();
        // Once paused it can be swiped away and cancels on tap, and its actions switch to Start
        // and Finish.
        assertEquals(0, paused.flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue((paused.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertArrayEquals(new String[] {"Start", "Finish"}, actions(paused));
        send(paused, "Start");
        pass(5 * MIN);

        // Returning takes the timer back from the service and removes the notification; the 60
        // paused minutes are left out, so 10 + 5 = 15.
        Screens.click(tabs, R.id.tab_timer);
        runServices();
        assertNull(notification());
        assertEquals("00:15:00", shown());
        pass(MIN);
        assertEquals("00:16:00", shown());
        Screens.click(tabs, R.id.fab_left);
        assertEquals(16, reportMinutes());
    }

    @Test
    public void finishFromTheNotificationCountsNoPausedSpanNorAnOldTotal() throws Exception {
        // A 10-minute run is paused, then the activity is paused so the service holds the paused
        // timer.
        Screens.click(tabs, R.id.fab);
        pass(10 * MIN);
        Screens.click(tabs, R.id.fab);
        Screens.pause(tabs);
        runServices();
        // Paused, the timer does not reach the 18-hour limit.
        pass(18 * 60 * MIN);
        send(notification(), "Finish");
        // The paused hours and the span before the pause are not added again.
        assertEquals(10, reportMinutes());
        assertNull(notification());

        // Back in the same screen: the finished timer is stopped and a new run starts from zero.
        Screens.resume(tabs);
        runServices();
        assertEquals("00:00:00", shown());
        assertFalse(fab(R.id.fab_left).isOrWillBeShown());
        Screens.click(tabs, R.id.fab);
        pass(MIN);
        Screens.click(tabs, R.id.fab_left);
        // A one-minute run stopped from the screen takes the latest report from 10 to 11 minutes.
        assertEquals(11, reportMinutes());

        // Left running, the service stops the timer itself at 18 hours.
        Screens.click(tabs, R.id.fab);
        Screens.pause(tabs);
        runServices();
        // Running in the service for 18 hours stops at the limit: 11 + 1080 = 1091 minutes, and
        // the notification is withdrawn.
        pass(18 * 60 * MIN);
        runServices();
        assertNull(notification());
        assertEquals(11 + 18 * 60, reportMinutes());
        Screens.resume(tabs);
        runServices();
        assertEquals("00:00:00", shown());
    }

    private FloatingActionButton fab(int id) {
        return tabs.findViewById(id);
    }

    /** Lets the time pass; the due ticks and pollers run once at its end. */
    private static void pass(long millis) {
        // Due tick and poller work runs only once, at the end of the step.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        Screens.idle();
    }

    private String shown() throws Exception {
        // The view keeps its displayed text in the private "time" field, read here by reflection.
        Field time = CountingTimerView.class.getDeclaredField("time");
        time.setAccessible(true);
        return (String) time.get(tabs.findViewById(R.id.stopwatch_time_text));
    }

    /** The report's time in whole minutes (idling also moves the clock a few ms). */
    private static long reportMinutes() {
        return RealmHelper.INSTANCE.getLatestByDate(ReportDB.class).getTime() / MIN;
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The timer's notification is looked up by this id; the result is null when none is
        // posted.
        return shadowOf(manager).getNotification(2147483646);
    }

    private static String[] actions(Notification notification) {
        // Action titles in their order on the notification, compared as plain strings.
        return Arrays.stream(notification.actions).map(a -> a.title.toString()).toArray(String[]::new);
    }

    private void send(Notification notification, String action) throws Exception {
        // The action is found by title; an absent title gives index -1 and the array access
        // throws.
        notification.actions[Arrays.asList(actions(notification)).indexOf(action)].actionIntent.send();
        runServices();
    }

    /** Runs the started service intents, one service instance at a time, as Android does. */
    private void runServices() {
        Screens.idle();
        while (true) {
            // A service that stopped itself is destroyed first, so the next intent gets a fresh
            // instance, as a new start would.
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // The loop ends once every started intent has been delivered, including those started
            // while handling earlier ones.
            if (intent == null) {
                return;
            }
            if (service == null) {
                service = Robolectric.buildService(TimerService.class).create();
            }
            // Flags and start id are both 0; idling afterwards runs what the command posted.
            service.withIntent(intent).startCommand(0, 0);
            Screens.idle();
        }
    }
}

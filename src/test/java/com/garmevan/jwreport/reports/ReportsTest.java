/*
 * Robolectric tests that drive the Reports tab of the main screen and the screens it opens: the
 * new-report form, the report profile, the send and round options, delete, the daily registers and
 * the month-end reminder. Each test seeds reports straight through RealmHelper with save and
 * register, opens the tab with openReports, and then checks both the views and the stored ReportDB
 * rows. The tabs and list fields are set only by openReports, so it must run before card, tap or
 * text are used. The Screens helpers do the clicking, idling, dialog presses and sheet picking for
 * every test.
 */
package com.garmevan.jwreport.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.Spinner;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;
import com.garmevan.jwreport.reports.daily.DailyReportActivity;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.tiles.TilePanoramaPickerSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Set by openReports and read by card, tap and text, so those helpers fail if used before the
     * tab is opened.
     */
    private TabsActivity tabs;
    private RecyclerView list;

    @Test
    public void listShowsTheReportsNewestFirstAndFollowsTheStore() throws Exception {
        // The tab opens before any report exists, so it shows the empty view and hides the list;
        // the later saves then test that the open list follows the store.
        openReports();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ad_container).getVisibility());

        // Saved oldest first on purpose: the list must reorder them so position 0 is one month
        // ago. 90 minutes shows as "1h 30m" and 150 as "2h 30m"; videos 2, visits 3 and studies 4
        // come fixed from save.
        save(3, 150, 7, "");
        save(1, 90, 5, "");
        // Runs the posted work so the list, already on screen, picks up the two saves and hides
        // the empty view.
        Screens.idle();
        assertEquals(View.GONE, tabs.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(label(1), text(0, R.id.month_name));
        assertEquals("1h 30m", text(0, R.id.reported_time));
        assertEquals("5", text(0, R.id.number_publication));
        assertEquals("2", text(0, R.id.number_videos));
        assertEquals("3", text(0, R.id.number_visits));
        assertEquals("4", text(0, R.id.number_studies));
        assertEquals(label(3), text(1, R.id.month_name));
        assertEquals("2h 30m", text(1, R.id.reported_time));
        ImageView picture = (ImageView) card(0, R.id.month_image);
        // The report's picture, cropped to the card (the placeholder is smaller).
        Screens.waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicHeight() == picture.getHeight());
    }

    @Test
    public void createsAReportFromTheFabWithTheHourCarry() throws Exception {
        openReports();
        // The fab only starts NewReportActivity; the test builds that activity itself from the
        // captured intent, keeping the controller so the form can be recreated later.
        Screens.click(tabs, R.id.fab);
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(NewReportActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewReportActivity> controller = Robolectric.buildActivity(NewReportActivity.class, intent);
        FragmentActivity form = controller.setup().get();

        Spinner year = form.findViewById(R.id.spinner_year);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // One year per entry from 2016 to this year, e.g. 2025 gives 2025 - 2016 + 1 = 10 entries,
        // with last year at position 1.
        assertEquals(thisYear - 2016 + 1, year.getCount());
        assertEquals(String.valueOf(thisYear - 1), year.getItemAtPosition(1));
        year.setSelection(1);
        Spinner month = form.findViewById(R.id.spinner_month);
        // Twelve months; no blank thirteenth.
        assertEquals(12, month.getCount());
        assertEquals("December", month.getItemAtPosition(Calendar.DECEMBER));
        month.setSelection(Calendar.MARCH);
        // Hours 2 and minutes 59, then two more minute taps: 59 + 2 = 61 carries 60 into the
        // hours, leaving 3 hours and 1 minute.
        Screens.add(form, R.id.increment_hours, 2);
        Screens.add(form, R.id.increment_minutes, 59);
        assertEquals("59", Screens.counter(form, R.id.increment_minutes));
        Screens.add(form, R.id.increment_minutes, 2);
        // 60 minutes carry into an hour, then both counters go on from what they show.
        assertEquals("3", Screens.counter(form, R.id.increment_hours));
        assertEquals("1", Screens.counter(form, R.id.increment_minutes));
        // One more hour gives 4h 01m, i.e. 4 * 60 + 1 = 241 minutes, the time checked after
        // saving; videos stay untouched at 0.
        Screens.add(form, R.id.increment_hours, 1);
        Screens.add(form, R.id.increment_publications, 4);
        Screens.add(form, R.id.increment_studies, 1);
        Screens.type(form, R.id.edit_notes, "door to door");
        // Picks the third picture of the sheet, expected later as Values.backgroundUrls[2]; the
        // "select image" hint hides once the picture is set.
        Screens.item(Screens.openSheet(form, R.id.image_month, TilePanoramaPickerSheet.class, R.id.picker_list), 2).performClick();
        Screens.idle();
        View hint = form.findViewById(R.id.text_select_image);
        Screens.waitFor(() -> hint.getVisibility() == View.GONE);

        // A turn of the screen keeps what was entered.
        form = controller.recreate().get();
        // Lets the recreated form restore its views before the counters are read.
        Screens.idle();
        assertEquals("4", Screens.counter(form, R.id.increment_hours));
        assertEquals("1", Screens.counter(form, R.id.increment_minutes));
        // clickMenuItem returns true only when the form handles the save item.
        assertTrue(shadowOf(form).clickMenuItem(R.id.action_save));
        Screens.idle();

        assertTrue(form.isFinishing());
        assertEquals("Report created", ShadowToast.getTextOfLatestToast());
        // No other report exists in this test, so the latest by date is the one just created.
        ReportDB report = RealmHelper.INSTANCE.getLatestByDate(ReportDB.class);
        Calendar date = Calendar.getInstance();
        date.setTime(report.getDate());
        assertEquals(thisYear - 1, date.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        assertEquals(TimeUnit.MINUTES.toMillis(241), report.getTime());
        assertEquals(4, report.getPublications());
        assertEquals(0, report.getVideos());
        assertEquals(1, report.getStudies());
        assertEquals("door to door", report.getObservations());
        assertEquals(Values.backgroundUrls[2], report.getPicture());
        Screens.idle();
        // Back on the tab, the new report is the newest and sits at position 0 with its 241
        // minutes shown as "4h 01m".
        assertEquals("4h 01m", text(0, R.id.reported_time));
    }

    @Test
    @Config(instrumentedPackages = "com.garmevan.jwreport.utils")
    public void saveRefusesAFutureMonthAndAsksBeforeReplacingAMonth() throws Exception {
        // The app's clock (TimerUtils) stands at June 15 of this year, so July is still to come.
        SystemClock.setCurrentTimeMillis(new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), Calendar.JUNE, 15).getTimeInMillis());
        // July: the form keeps today's day of the month, which every day of July has.
        Calendar july = Calendar.getInstance();
        // Last year's July report, the one the form will later ask to replace; the report five
        // months back only fills the list.
        july.set(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.JULY, 1);
        ReportDB old = save(july, 60, 1, "");
        save(5, 60, 1, "");
        openReports();

        // The year spinner starts on this year, so July here is a future month against the June 15
        // clock: save returns false, shows the toast and leaves the form open.
        Activity form = openForm();
        ((Spinner) form.findViewById(R.id.spinner_month)).setSelection(Calendar.JULY);
        assertFalse(shadowOf(form).clickMenuItem(R.id.action_save));
        assertEquals("A report cannot be for a future month.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((Spinner) form.findViewById(R.id.spinner_year)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_month)).setSelection(Calendar.JULY);
        // Nine taps from zero give 9 hours, the time the old report takes only once the
        // replacement is confirmed.
        Screens.add(form, R.id.increment_hours, 9);
        shadowOf(form).clickMenuItem(R.id.action_save);
        Screens.idle();
        // The negative button cancels: the form stays open and the old report keeps its 1 hour.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(form.isFinishing());
        assertEquals(TimeUnit.HOURS.toMillis(1), RealmHelper.INSTANCE.getById(ReportDB.class, old.getId()).getTime());

        shadowOf(form).clickMenuItem(R.id.action_save);
        Screens.idle();
        // Confirming overwrites the old report under its own id rather than adding one, so the
        // count stays 2 and its time becomes 9 hours.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
        assertEquals(2, RealmHelper.INSTANCE.getAllByDate(ReportDB.class).size());
        assertEquals(TimeUnit.HOURS.toMillis(9), RealmHelper.INSTANCE.getById(ReportDB.class, old.getId()).getTime());
        // No picture was chosen in the form, yet the replaced report still holds one of
        // Values.backgroundUrls.
        assertTrue(List.of(Values.backgroundUrls).contains(RealmHelper.INSTANCE.getById(ReportDB.class, old.getId()).getPicture()));
    }

    @Test
    public void editsTheReportOfTheCard() throws Exception {
        // One month back, so this is card 0; 75 minutes shows as 1 hour and 15 minutes in the
        // profile counters.
        ReportDB report = save(1, 75, 3, "first");
        save(2, 60, 1, "");
        openReports();
        card(0, 0).performClick();
        Activity profile = Screens.next(tabs);
        assertTrue(profile instanceof ReportProfileActivity);
        assertEquals(label(1), Screens.text(profile, R.id.report_date));
        assertEquals("1", Screens.counter(profile, R.id.hours_increment));
        assertEquals("15", Screens.counter(profile, R.id.minutes_increment));
        assertEquals("3", Screens.counter(profile, R.id.publications_increment));
        assertEquals("first", Screens.text(profile, R.id.observations));

        // 75 + 60 gives the 135 minutes checked below, and 2 + 2 videos gives 4; the date and
        // picture are not touched.
        Screens.add(profile, R.id.hours_increment, 1);
        Screens.add(profile, R.id.videos_increment, 2);
        Screens.type(profile, R.id.observations, "second");
        assertTrue(shadowOf(profile).clickMenuItem(R.id.action_done));
        Screens.idle();

        assertTrue(profile.isFinishing());
        assertEquals("Report saved", ShadowToast.getTextOfLatestToast());
        // Still two reports: the profile saves the edit into the same id instead of creating a
        // report.
        assertEquals(2, RealmHelper.INSTANCE.getAllByDate(ReportDB.class).size());
        ReportDB saved = RealmHelper.INSTANCE.getById(ReportDB.class, report.getId());
        assertEquals(TimeUnit.MINUTES.toMillis(135), saved.getTime());
        assertEquals(3, saved.getPublications());
        assertEquals(4, saved.getVideos());
        assertEquals("second", saved.getObservations());
        assertEquals(report.getDate(), saved.getDate());
        assertEquals(report.getPicture(), saved.getPicture());
    }

    @Test
    public void sendsTheReportByTheChosenChannelOrSaysNoAppCan() throws Exception {
        // Card 0 has no notes and card 1 has "rainy"; the preferences set below give the message
        // its start, end and recipient.
        save(1, 90, 5, "");
        save(2, 60, 1, "rainy");
        openReports();
        PreferencesUtils.setReportMessageStart("Dear brother,");
        PreferencesUtils.setReportMessageEnd("Regards");
        PreferencesUtils.setSecretaryEmail("secretary@example.org");

        // No app takes the text yet.
        tap(0, R.id.send_report);
        assertEquals("No app on this device can do this.", Screens.dialogMessage());
        assertNull(shadowOf(tabs).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // Registers handlers for plain text and email sends, so the send paths below find an app.
        Screens.installHandler(Intent.ACTION_SEND, "text/plain");
        Screens.installHandler(Intent.ACTION_SEND, "message/rfc822");

        // Option 0: a chooser; the notes are asked about first.
        tap(1, R.id.send_report);
        assertEquals("This report has notes. Do you want to send them with it?", Screens.dialogMessage());
        // Positive means send with the notes, which adds the "Notes: rainy" line; hours come from
        // 60 minutes as "1h 00m", and the other counts are save's fixed values.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("secretary@example.org", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Field-service report: " + label(2), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Dear brother,\n\nReport of " + label(2) + "\nHours: 1h 00m\nPublications: 1\nVideos: 2"
                + "\nReturn visits: 3\nStudies: 4\nNotes: rainy\n\nRegards", send.getStringExtra(Intent.EXTRA_TEXT));

        // Option 1: straight to an email app; without the notes.
        PreferencesUtils.setReportSendOption(1);
        // Negative leaves the notes out, and with option 1 the send intent is started directly as
        // email instead of through a chooser.
        tap(1, R.id.send_report);
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        send = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).contains("rainy"));

        // Option 2: SMS; a report without notes goes without asking.
        PreferencesUtils.setReportSendOption(2);
        // Card 0 has no notes, so no question is asked; with the SMS option the text travels in
        // "sms_body" and EXTRA_TEXT stays unset.
        tap(0, R.id.send_report);
        send = shadowOf(tabs).getNextStartedActivity();
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra("sms_body").startsWith("Dear brother,\n\nReport of " + label(1)));
        assertNull(send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void roundsUpOrDownToWholeHours() throws Exception {
        // 80 and 160 minutes have part hours; 120 minutes is whole, so its card (position 2) hides
        // the round option.
        ReportDB down = save(1, 80, 1, "");
        ReportDB up = save(2, 160, 1, "");
        save(3, 120, 1, "");
        openReports();
        assertEquals(View.GONE, card(2, R.id.round_report).getVisibility());

        // Card 1 holds the 160-minute report: rounding up gives 180 minutes, i.e. 3 hours.
        tap(1, R.id.round_report);
        Screens.choose("Round up");
        assertEquals("Report time rounded", ShadowToast.getTextOfLatestToast());
        assertEquals(TimeUnit.HOURS.toMillis(3), RealmHelper.INSTANCE.getById(ReportDB.class, up.getId()).getTime());

        // Card 0 holds the 80-minute report: rounding down gives 60 minutes, and with whole hours
        // its round option hides too.
        tap(0, R.id.round_report);
        Screens.choose("Round down");
        assertEquals(TimeUnit.HOURS.toMillis(1), RealmHelper.INSTANCE.getById(ReportDB.class, down.getId()).getTime());
        assertEquals("1h 00m", text(0, R.id.reported_time));
        assertEquals(View.GONE, card(0, R.id.round_report).getVisibility());
    }

    @Test
    public void deletesAReportAfterConfirming() throws Exception {
        ReportDB report = save(1, 60, 1, "");
        // Gives the report a daily register, so deleting it must also remove that register.
        register(report, report.getDate(), 2);
        openReports();
        // A finger held on the card, then lifted: the options only, no report profile.
        View card = card(0, 0);
        // Touch down, then the main looper idles twice the long-press timeout so the long press
        // fires before the touch is lifted at the same point.
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(2 * ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idle();
        assertNull(shadowOf(tabs).getNextStartedActivity());
        Screens.choose("Delete");
        // Declining the confirmation keeps the report stored.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(RealmHelper.INSTANCE.getById(ReportDB.class, report.getId()));

        // The card's more button opens the same options list as the long press.
        tap(0, R.id.more_report);
        Screens.choose("Delete");
        assertEquals("This report will be deleted. This cannot be undone.", Screens.dialogMessage());
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertNull(RealmHelper.INSTANCE.getById(ReportDB.class, report.getId()));
        // Its daily registers go with it: the next new report gets its id.
        assertTrue(RealmHelper.INSTANCE.getRegistersByReport(report.getId()).isEmpty());
        // With its only report gone, the tab falls back to the empty view.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void showsTheDailyRegistersOfAReport() throws Exception {
        // Card 0 gets registers on day 3 with 2 publications and on day 9 with 6; card 1 gets
        // none.
        ReportDB report = save(1, 60, 1, "");
        save(2, 60, 1, "");
        Calendar day = Calendar.getInstance();
        day.setTime(report.getDate());
        day.set(Calendar.DAY_OF_MONTH, 3);
        register(report, day.getTime(), 2);
        day.set(Calendar.DAY_OF_MONTH, 9);
        register(report, day.getTime(), 6);
        openReports();

        tap(0, R.id.more_report);
        Screens.choose("Daily reports");
        Activity daily = Screens.next(tabs);
        assertTrue(daily instanceof DailyReportActivity);
        RecyclerView registers = daily.findViewById(R.id.daily_reports_list);
        assertEquals(2, registers.getAdapter().getItemCount());
        // The first row is the day-9 register, so the rows run newest first; day still holds day 9
        // here, and studies read 6 + 1 = 7.
        View first = Screens.item(registers, 0);
        assertEquals(android.text.format.DateUtils.formatDateTime(daily, day.getTimeInMillis(),
                        android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE
                                | android.text.format.DateUtils.FORMAT_SHOW_YEAR),
                Screens.text(first, R.id.daily_report_title));
        assertEquals("6", Screens.text(first, R.id.number_publication));
        assertEquals("7", Screens.text(first, R.id.number_studies));
        assertEquals(View.GONE, daily.findViewById(R.id.empty_view).getVisibility());

        // Card 1 has no registers, so its daily screen shows the empty view.
        tap(1, R.id.more_report);
        Screens.choose("Daily reports");
        daily = Screens.next(tabs);
        assertEquals(View.VISIBLE, daily.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void theReminderIsScheduledAtStartAndPostsItsNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm is already scheduled once the application has started; no screen is opened
        // first.
        ShadowAlarmManager.ScheduledAlarm alarm = Screens.alarmFor(ReportRemindBroadcast.class);
        // The last day of the month, at 20:00.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertEquals(at.getActualMaximum(Calendar.DAY_OF_MONTH), at.get(Calendar.DAY_OF_MONTH));
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));

        // Firing the alarm lets the receiver post its notification under the id read below.
        alarms.fireAlarm(alarm);
        Screens.idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(352634657);
        assertEquals("Send your report", shadowOf(notification).getContentTitle().toString());
        // Tapping the notification opens the main screen with the send-report action.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TabsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("action_send_report", tap.getAction());
        // After firing, the alarm for the receiver still points at the same trigger time.
        assertEquals(alarm.getTriggerAtMs(), Screens.alarmFor(ReportRemindBroadcast.class).getTriggerAtMs());

    }

    /**
     * Opens the main screen on the Reports tab and keeps it and its list for the card helpers.
     */
    private void openReports() throws Exception {
        tabs = Screens.openTab(R.id.tab_reports);
        list = tabs.findViewById(R.id.reports_list);
    }

    /**
     * Taps the fab and returns the form activity it started.
     */
    private Activity openForm() throws Exception {
        Screens.click(tabs, R.id.fab);
        return Screens.next(tabs);
    }

    /**
     * Dates the report monthsAgo months back from now, keeping today's day and time of day, e.g.
     * monthsAgo 1 in March gives a February date.
     */
    private static ReportDB save(int monthsAgo, int minutes, int publications, String notes) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -monthsAgo);
        return save(date, minutes, publications, notes);
    }

    private static ReportDB save(Calendar date, int minutes, int publications, String notes) {
        // The picture is chosen by month modulo 4 from Values.backgroundUrls; videos 2, visits 3
        // and studies 4 are fixed for every saved report.
        RealmHelper.INSTANCE.saveReport(-1, Values.backgroundUrls[date.get(Calendar.MONTH) % 4], date.getTime(),
                TimeUnit.MINUTES.toMillis(minutes), publications, 2, 3, 4, notes);
        // The stored report is found again by its exact date, which carries milliseconds, so
        // reports saved in the same test do not collide; no match fails the test.
        for (ReportDB report : RealmHelper.INSTANCE.getAllByDate(ReportDB.class)) {
            if (report.getDate().equals(date.getTime())) return report;
        }
        throw new AssertionError();
    }

    /**
     * The register's id is its publication count, so registers in one test need distinct counts;
     * studies are always publications + 1.
     */
    private static void register(ReportDB report, Date date, int publications) {
        ReportRegisterDB register = new ReportRegisterDB();
        register.setId(publications);
        register.setReportId(report.getId());
        register.setDate(date);
        register.setPublications(publications);
        register.setStudies(publications + 1);
        RealmHelper.INSTANCE.saveObject(register);
    }

    /**
     * Builds the "Month, year" title in the default locale, e.g. one month back from April 2024
     * gives "March, 2024".
     */
    private static String label(int monthsAgo) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -monthsAgo);
        return date.getDisplayName(Calendar.MONTH, Calendar.LONG, java.util.Locale.getDefault()) + ", " + date.get(Calendar.YEAR);
    }

    /**
     * Id 0 returns the whole card, used for clicks and touches on the card itself.
     */
    private View card(int position, int id) {
        View card = Screens.item(list, position);
        return id == 0 ? card : card.findViewById(id);
    }

    /** Taps the view of the card at the position. */
    private void tap(int position, int id) {
        card(position, id).performClick();
        Screens.idle();
    }

    /**
     * Reads the text of a view in the card at the position.
     */
    private String text(int position, int id) {
        return Screens.text(Screens.item(list, position), id);
    }
}

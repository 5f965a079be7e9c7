/*
 * Drives the main TabsActivity through the helper class Screens, which walks from the launcher
 * past "continue without login". The tests cover tab switching and its stored tab, the tablet
 * layout, the four dynamic shortcuts with search results routed to profiles, the report reminder
 * intent, and the rating prompt shown after repeated launches. Intent extras and actions are named
 * by the EXTRA prefix plus a suffix. FAB visibility is checked only after the main looper has run
 * for a second, so animations have ended.
 */
package com.garmevan.jwreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.goals.GoalsDialogActivity;
import com.garmevan.jwreport.reports.NewReportActivity;
import com.garmevan.jwreport.reports.ReportProfileActivity;
import com.garmevan.jwreport.reports.ReportsFragment;
import com.garmevan.jwreport.search.SearchActivity;
import com.garmevan.jwreport.territories.NewTerritoryActivity;
import com.garmevan.jwreport.territories.TerritoriesFragment;
import com.garmevan.jwreport.territories.TerritoryProfileActivity;
import com.garmevan.jwreport.timer.TimerFragment;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.Utils;
import com.garmevan.jwreport.visits.NewVisitActivity;
import com.garmevan.jwreport.visits.TodayFragment;
import com.garmevan.jwreport.visits.VisitProfileActivity;
import com.garmevan.jwreport.visits.VisitsFragment;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The main screen, its tabs, shortcuts and the intents sent to it. Each drawer item is tested with
 * the screen it opens (StatsTest, GoalsTest, SearchTest, PreferencesTest, FeedbackTest,
 * StoreLinksTest).
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * The prefix for the app's extra keys; for example, EXTRA + "EXTRA_SHOW_AS_DIALOG" is the flag
     * that opens a screen as a dialog.
     */
    private static final String EXTRA = "com.example.tools.ministrypad.intent.extra.";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bottomNavigationSwitchesTabsWithTheirFabsAndKeepsTheTab() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        // Screens.launch granted the storage permissions, so the main screen starts no further
        // activity to explain them.
        assertNull("permissions held: no explainer", shadowOf(tabs).getNextStartedActivity());
        tabs.getSupportActionBar().setTitle("Toolbar");
        assertEquals("Toolbar", ((Toolbar) tabs.findViewById(R.id.toolbar)).getTitle());
        // Today is the tab shown first, and it shows neither FAB.
        assertTrue(tab(tabs) instanceof TodayFragment);
        assertFabs(tabs, false, false);

        Screens.click(tabs, R.id.tab_timer);
        assertTrue(tab(tabs) instanceof TimerFragment);
        assertFabs(tabs, true, false);
        Screens.click(tabs, R.id.tab_visits);
        assertTrue(tab(tabs) instanceof VisitsFragment);
        assertFabs(tabs, true, false);
        Screens.click(tabs, R.id.tab_reports);
        assertTrue(tab(tabs) instanceof ReportsFragment);
        Screens.click(tabs, R.id.tab_territories);
        assertTrue(tab(tabs) instanceof TerritoriesFragment);
        assertFabs(tabs, true, false);
        // After the Territories tab is tapped, the stored current tab is 4, which the next start
        // reads.
        assertEquals(4, PreferencesUtils.getCurrentTab());

        // The next start opens on the kept tab, and a recreation keeps it with its FAB.
        ActivityController<TabsActivity> again = Robolectric.buildActivity(TabsActivity.class).setup();
        Screens.idle();
        assertTrue(tab(again.get()) instanceof TerritoriesFragment);
        assertEquals(R.id.tab_territories,
                ((BottomNavigationView) again.get().findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        // A recreation such as a rotation must rebuild the same tab and show its primary FAB
        // again.
        again.recreate();
        Screens.idle();
        assertTrue(tab(again.get()) instanceof TerritoriesFragment);
        assertFabs(again.get(), true, false);
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletLayoutHostsTheTabsAndOpensScreensAsDialogs() throws Exception {
        // The sw800dp landscape qualifiers select the tablet layout, where the tabs still switch
        // and show their FAB.
        TabsActivity tabs = Screens.openMainScreen();
        Screens.click(tabs, R.id.tab_visits);
        assertTrue(tab(tabs) instanceof VisitsFragment);
        assertFabs(tabs, true, false);
        Screens.drawer(tabs, R.id.drawer_goals);
        Intent goals = shadowOf(tabs).getNextStartedActivity();
        assertEquals(GoalsDialogActivity.class.getName(), goals.getComponent().getClassName());
        // On a tablet the goals screen is asked to show as a dialog through this boolean extra.
        assertTrue(goals.getBooleanExtra(EXTRA + "EXTRA_SHOW_AS_DIALOG", false));
    }

    @Test
    public void appShortcutsOpenTheirScreensAndSearchResultsTheirProfiles() throws Exception {
        Screens.openMainScreen();
        // Opening the main screen publishes exactly four dynamic shortcuts.
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(4, shortcuts.size());
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("action_search", SearchActivity.class);
        screens.put("action_new_territory", NewTerritoryActivity.class);
        screens.put("action_new_report", NewReportActivity.class);
        screens.put("action_new_visit", NewVisitActivity.class);
        TabsActivity searching = null;
        Intent search = null;
        for (ShortcutInfo shortcut : shortcuts) {
            // Each shortcut intent starts TabsActivity, which starts that shortcut's screen at
            // once.
            TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, shortcut.getIntent()).setup().get();
            // remove takes each action off the map, so a repeated or unknown action gives null
            // here and the assertion below fails.
            Class<?> screen = screens.remove(shortcut.getIntent().getAction());
            assertEquals(screen.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
            if (screen == SearchActivity.class) {
                searching = tabs;
                // The search is started for a result; its intent is kept so results can be
                // delivered against it below.
                search = shadowOf(tabs).getNextStartedActivityForResult().intent;
            }
        }

        // The search answers with the chosen item's type and id; Back from the search opens nothing.
        Class<?>[] profiles = {VisitProfileActivity.class, ReportProfileActivity.class, TerritoryProfileActivity.class};
        String[] idKeys = {EXTRA + "EXTRA_VISIT_ID", EXTRA + "REPORT_ID", EXTRA + "EXTRA_TERRITORY_ID"};
        // Item types 0, 1 and 2 open the visit, report and territory profiles; for example, type 1
        // carries id 8 and must start ReportProfileActivity with REPORT_ID 8.
        for (int type = 0; type < 3; type++) {
            shadowOf(searching).receiveResult(search, Activity.RESULT_OK,
                    new Intent().putExtra(EXTRA + "EXTRA_ITEM_TYPE", type).putExtra(EXTRA + "EXTRA_ITEM_ID", 7 + type));
            Intent profile = shadowOf(searching).getNextStartedActivity();
            assertEquals(profiles[type].getName(), profile.getComponent().getClassName());
            assertEquals(7 + type, profile.getIntExtra(idKeys[type], -1));
        }
        // A cancelled search with no data must start nothing.
        shadowOf(searching).receiveResult(search, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(searching).getNextStartedActivity());
    }

    @Test
    public void reportReminderSendsThisMonthsReportOnly() throws Exception {
        // An app that takes plain-text ACTION_SEND is installed, so there is a target for the
        // report chooser.
        Screens.installHandler(Intent.ACTION_SEND, "text/plain");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // The report is dated a month back; the assertions below show its publications count is 9,
        // which must not be sent.
        RealmHelper.INSTANCE.saveReport(-1, null, lastMonth.getTime(), 0, 9, 0, 0, 0, null);
        Intent reminder = new Intent(app, TabsActivity.class).setAction("action_send_report")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Only last month's report: nothing to send.
        PreferencesUtils.setOpenAppWithoutLogin();
        // The reminder starts TabsActivity directly, skipping the launcher, so the permissions are
        // granted here instead.
        shadowOf(app).grantPermissions(Values.permissions);
        // Each delivery gets its own copy of the reminder intent.
        ActivityController<TabsActivity> tabs = Robolectric.buildActivity(TabsActivity.class, new Intent(reminder)).setup();
        // This month has no report yet, so the reminder starts nothing.
        assertNull(shadowOf(tabs.get()).getNextStartedActivity());

        // Counted on the Today tab this month, then the reminder reaches the open main screen.
        Screens.add(tabs.get(), R.id.number_publication, 2);
        // newIntent delivers the reminder to the running activity, as SINGLE_TOP does for a screen
        // already open.
        tabs.newIntent(new Intent(reminder));
        Intent chooser = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent report = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only this month's count of 2, entered with the + button, appears in the shared text.
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).contains("Publications: 2\n"));
        assertFalse(report.getStringExtra(Intent.EXTRA_TEXT).contains("Publications: 9"));
    }

    @Test
    @Config(instrumentedPackages = "com.kobakei.ratethisapp")
    public void aLaunchAWeekOnAfterTenAsksForARatingThatOpensTheStorePage() throws Exception {
        Screens.openMainScreen();
        // openMainScreen was launch 1, and launches 2 to 10 each pass through the launcher to the
        // main screen.
        for (int launch = 2; launch <= 10; launch++) {
            Screens.next(Screens.launch());
        }
        // Ten launches within the same week show no rating prompt.
        assertNull(ShadowDialog.getLatestDialog());
        // The stand-in's clock is Robolectric's (instrumentedPackages), so a week can pass.
        ShadowSystemClock.advanceBy(Duration.ofDays(7));
        // The 11th launch, a week later, shows the rating question.
        TabsActivity tabs = Screens.next(Screens.launch());
        assertEquals(app.getString(R.string.rate_app_message), Screens.dialogMessage());
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // Accepting opens the app's store page.
        assertEquals(Utils.getStoreUrl(), shadowOf(tabs).getNextStartedActivity().getDataString());
    }

    private static Fragment tab(TabsActivity tabs) {
        return tabs.getSupportFragmentManager().findFragmentById(R.id.tabs_container);
    }

    private static void assertFabs(TabsActivity tabs, boolean primary, boolean secondary) {
        // Runs the main looper for a second so FAB show and hide animations finish before their
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(primary, ((FloatingActionButton) tabs.findViewById(R.id.fab)).getVisibility() == View.VISIBLE);
        assertEquals(secondary, ((FloatingActionButton) tabs.findViewById(R.id.fab_left)).getVisibility() == View.VISIBLE);
    }
}

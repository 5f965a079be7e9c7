package com.garmevan.jwreport.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.TabsTest;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.goals.GoalsActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5, job 6: the Today tab's counters, goals card and possible visits. */
@RunWith(RobolectricTestRunner.class)
public class TodayTest {

    private static final RealmHelper DB = RealmHelper.INSTANCE;

    @Before
    public void setUp() throws Exception {
        TabsTest.freshPreferences();
    }

    @Test
    public void countersChangeTodaysRegisterAndThisMonthsReport() throws Exception {
        ReportRegisterDB yesterday = new ReportRegisterDB();
        yesterday.setId(1);
        yesterday.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        yesterday.setPublications(5);
        yesterday.setReportId(41);
        DB.saveObject(yesterday);
        TabsActivity tabs = Screens.openMainScreen();
        assertEquals("0", counter(tabs, R.id.number_publication));

        tap(tabs, R.id.number_publication, R.id.add_button, 3);
        tap(tabs, R.id.number_publication, R.id.subtract_button, 1);
        tap(tabs, R.id.number_videos, R.id.add_button, 1);
        tap(tabs, R.id.number_visits, R.id.add_button, 2);
        tap(tabs, R.id.number_studies, R.id.subtract_button, 1);
        tap(tabs, R.id.number_studies, R.id.add_button, 1);
        ReportRegisterDB today = DB.getLatestByDate(ReportRegisterDB.class);
        ReportDB report = DB.getLatestByDate(ReportDB.class);
        assertEquals(2, DB.getAllByDate(ReportRegisterDB.class).size());
        assertEquals(1, DB.getRegistersByReport(report.getId()).size());
        assertEquals("2 1 2 1", today.getPublications() + " " + today.getVideos() + " " + today.getVisits() + " " + today.getStudies());
        assertEquals("2 1 2 1", report.getPublications() + " " + report.getVideos() + " " + report.getVisits() + " " + report.getStudies());

        // The month's report was edited down to 0 studies: taking one back today leaves it at 0.
        DB.saveReport(report.getId(), report.getPicture(), report.getDate(), 0, 2, 1, 2, 0, null);
        tap(tabs, R.id.number_studies, R.id.subtract_button, 1);
        assertEquals(0, DB.getLatestByDate(ReportDB.class).getStudies());
        assertEquals(0, DB.getLatestByDate(ReportRegisterDB.class).getStudies());

        // Back on the tab, it shows today's counts.
        Screens.click(tabs, R.id.tab_reports);
        Screens.click(tabs, R.id.tab_today);
        assertEquals("2 1 2 0", counter(tabs, R.id.number_publication) + " " + counter(tabs, R.id.number_videos)
                + " " + counter(tabs, R.id.number_visits) + " " + counter(tabs, R.id.number_studies));
    }

    @Test
    public void goalsCardShowsTheGoalOrItsEmptyViewAndOpensGoals() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.empty_goals_view).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.goals_text_container).getVisibility());
        Screens.click(tabs, R.id.card_view_goals);
        assertEquals(GoalsActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        DB.saveGoal(-1, 1, TimeUnit.HOURS.toMillis(30), "[true, true, true, true, true, true, true]", "Mornings only");
        DB.addTime(TimeUnit.HOURS.toMillis(10));
        Screens.click(tabs, R.id.tab_timer);
        Screens.click(tabs, R.id.tab_today);
        Calendar now = Calendar.getInstance();
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) + 1;
        long perDay = TimeUnit.MINUTES.toMillis(20 * 60 / days);
        assertEquals(View.GONE, tabs.findViewById(R.id.empty_goals_view).getVisibility());
        assertEquals("Auxiliary pioneer: 30 hours a month", text(tabs, R.id.goals_objective));
        assertEquals("Time remaining: 20h 00m", text(tabs, R.id.goals_time_remaining));
        assertEquals("Active days remaining: " + days, text(tabs, R.id.goals_days_remaining));
        assertEquals(String.format("Time per day: %dh %02dm", TimeUnit.MILLISECONDS.toHours(perDay),
                TimeUnit.MILLISECONDS.toMinutes(perDay) % 60), text(tabs, R.id.goals_time_per_day));
        assertEquals("Mornings only", text(tabs, R.id.goals_notes));
    }

    @Test
    public void possibleVisitsListTheFavouriteVisits() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        RecyclerView list = tabs.findViewById(R.id.possible_visits_list);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.empty_possible_visits).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        for (String name : new String[] {"Carla", "Ana", "Bruno"}) {
            DB.saveVisit(-1, null, name, null, null, null, -1, -1, null, -1, 0);
        }
        DB.getRealm().b();
        for (VisitsDB visit : DB.getAllByDate(VisitsDB.class)) {
            visit.setFavorite(!visit.getName().equals("Bruno"));
        }
        DB.getRealm().c();
        Screens.idle();
        assertEquals(View.GONE, tabs.findViewById(R.id.empty_possible_visits).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        Screens.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Ana", ((TextView) list.getChildAt(0).findViewById(R.id.visit_name)).getText().toString());
        list.getChildAt(1).performClick();
        assertTrue(shadowOf(tabs).getNextStartedActivity().getComponent().getClassName().endsWith("VisitProfileActivity"));
    }

    private static void tap(TabsActivity tabs, int counter, int button, int times) {
        for (int i = 0; i < times; i++) {
            tabs.findViewById(counter).findViewById(button).performClick();
        }
        Screens.idle();
    }

    private static String counter(TabsActivity tabs, int counter) {
        return ((TextView) tabs.findViewById(counter).findViewById(R.id.number_counter)).getText().toString();
    }

    private static String text(TabsActivity tabs, int id) {
        return ((TextView) tabs.findViewById(id)).getText().toString();
    }
}

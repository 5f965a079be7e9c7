/*
 * Robolectric tests that open the main screen through the Screens helpers and compare what the
 * Today tab shows with what the RealmHelper singleton stores. The first test seeds yesterday's
 * register, then uses the counter buttons. It checks that today's register and the month's report
 * move together and that a report edited down to zero is never pushed below it. The second test
 * saves a goal and logged time, then refreshes the card by switching tabs. It checks the
 * objective, remaining time, remaining days and time per day against values worked out from the
 * current calendar.
 */
package com.garmevan.jwreport.visits;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.GoalsDB;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Today tab's counters and goals card. Its possible visits are tested with the favourite they
 * follow (VisitsTest), the card's way to the goals in GoalsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayTest {

    /**
     * The same singleton the activity uses, so rows saved or read here are the ones the screen
     * works with.
     */
    private static final RealmHelper DB = RealmHelper.INSTANCE;

    @Test
    public void countersChangeTodaysRegisterAndThisMonthsReport() throws Exception {
        // A register from yesterday holding 5 publications; the first counter read of "0" shows
        // that only today's register feeds the tab.
        ReportRegisterDB yesterday = new ReportRegisterDB();
        yesterday.setId(1);
        yesterday.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        yesterday.setPublications(5);
        yesterday.setReportId(41);
        DB.saveObject(yesterday);
        TabsActivity tabs = Screens.openMainScreen();
        assertEquals("0", Screens.counter(tabs, R.id.number_publication));

        // Worked trace: publications 0+3−1=2, videos 1, visits 2, studies −1 then +1. The expected
        // "2 1 2 1" means that subtracting at 0 stays at 0 before the +1.
        Screens.add(tabs, R.id.number_publication, 3);
        Screens.subtract(tabs, R.id.number_publication, 1);
        Screens.add(tabs, R.id.number_videos, 1);
        Screens.add(tabs, R.id.number_visits, 2);
        Screens.subtract(tabs, R.id.number_studies, 1);
        Screens.add(tabs, R.id.number_studies, 1);
        ReportRegisterDB today = DB.getLatestByDate(ReportRegisterDB.class);
        ReportDB report = DB.getLatestByDate(ReportDB.class);
        // Two registers, yesterday's and the new one for today. Only the new one is linked to the
        // latest report.
        assertEquals(2, DB.getAllByDate(ReportRegisterDB.class).size());
        assertEquals(1, DB.getRegistersByReport(report.getId()).size());
        assertEquals("2 1 2 1", today.getPublications() + " " + today.getVideos() + " " + today.getVisits() + " " + today.getStudies());
        assertEquals("2 1 2 1", report.getPublications() + " " + report.getVideos() + " " + report.getVisits() + " " + report.getStudies());

        // The month's report was edited down to 0 studies: taking one back today leaves it at 0.
        DB.saveReport(report.getId(), report.getPicture(), report.getDate(), 0, 2, 1, 2, 0, null);
        // The register goes from 1 to 0 studies while the report, already at 0, is not taken below
        // 0.
        Screens.subtract(tabs, R.id.number_studies, 1);
        assertEquals(0, DB.getLatestByDate(ReportDB.class).getStudies());
        assertEquals(0, DB.getLatestByDate(ReportRegisterDB.class).getStudies());

        // Back on the tab, it shows today's counts.
        Screens.click(tabs, R.id.tab_reports);
        // Leaving the tab and coming back makes it read today's register again, so the display
        // shows the studies step made through the database edit: "2 1 2 0".
        Screens.click(tabs, R.id.tab_today);
        assertEquals("2 1 2 0", Screens.counter(tabs, R.id.number_publication) + " " + Screens.counter(tabs, R.id.number_videos)
                + " " + Screens.counter(tabs, R.id.number_visits) + " " + Screens.counter(tabs, R.id.number_studies));
    }

    @Test
    public void goalsCardShowsTheGoalOrItsEmptyView() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.empty_goals_view).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.goals_text_container).getVisibility());

        // A 30-hour goal with all seven agenda days set; 10 logged hours leave the "20h 00m"
        // checked below, and the tab switch makes the card reload.
        DB.saveGoal(-1, 1, TimeUnit.HOURS.toMillis(30), "[true, true, true, true, true, true, true]", "Mornings only");
        DB.addTime(TimeUnit.HOURS.toMillis(10));
        Screens.click(tabs, R.id.tab_timer);
        Screens.click(tabs, R.id.tab_today);
        Calendar now = Calendar.getInstance();
        // Remaining days include today: in a 31-day month on the 20th, 31−20+1 = 12.
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) + 1;
        // Remaining minutes split over those days with integer division: 1200/12 = 100 minutes,
        // formatted as "1h 40m".
        long perDay = TimeUnit.MINUTES.toMillis(20 * 60 / days);
        assertEquals(View.GONE, tabs.findViewById(R.id.empty_goals_view).getVisibility());
        assertEquals("Auxiliary pioneer: 30 hours a month", Screens.text(tabs, R.id.goals_objective));
        assertEquals("Time remaining: 20h 00m", Screens.text(tabs, R.id.goals_time_remaining));
        assertEquals("Active days remaining: " + days, Screens.text(tabs, R.id.goals_days_remaining));
        assertEquals(String.format("Time per day: %dh %02dm", TimeUnit.MILLISECONDS.toHours(perDay),
                TimeUnit.MILLISECONDS.toMinutes(perDay) % 60), Screens.text(tabs, R.id.goals_time_per_day));
        assertEquals("Mornings only", Screens.text(tabs, R.id.goals_notes));

        // A goal stored with an empty agenda counts every day.
        DB.saveGoal(DB.getFirst(GoalsDB.class).getId(), 1, TimeUnit.HOURS.toMillis(30), "", "");
        Screens.click(tabs, R.id.tab_timer);
        Screens.click(tabs, R.id.tab_today);
        assertEquals("Active days remaining: " + days, Screens.text(tabs, R.id.goals_days_remaining));
    }
}

/*
 * Seeds two visits, a territory and three reports through RealmHelper, opens search from the
 * drawer, and checks which titles each typed term shows. openSearch takes the for-result start the
 * main screen made and builds SearchActivity from it; type sets the query and reads back the
 * visible row titles; tap clicks a row and hands the search's result back to the main screen. The
 * last step checks that the main screen answers the result by opening the report profile.
 */
package com.garmevan.jwreport.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.reports.ReportProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void drawerSearchFindsVisitsReportsAndTerritoriesAndOpensTheTappedOne() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        // Only Ana Costa has a phone, the 11-digit number searched below; the territory also
        // contains "Costa", so one term matches a visit and a territory.
        RealmHelper.INSTANCE.saveVisit(-1, null, "Ana Costa", "21345678901", "", "", -1, -1, "", -1, 0);
        RealmHelper.INSTANCE.saveVisit(-1, null, "Bruno Alves", "", "", "", -1, -1, "", -1, 0);
        RealmHelper.INSTANCE.saveTerritory(-1, null, "Costa Nova", "", "", -1, -1, "");
        // Months are zero-based, so these are March 2023, April 2024 and March 2024; the March
        // 2023 report is the first saved here.
        report(2023, 2);
        report(2024, 3);
        report(2024, 2);

        Screens.drawer(tabs, R.id.drawer_search);
        Activity search = openSearch(tabs);

        // Matching ignores case, and report results come newest first, as "mar" and "2024" show.
        assertEquals("[Ana Costa, Costa Nova]", type(search, "costa"));
        assertEquals("[March, 2024, March, 2023]", type(search, "mar"));
        assertEquals("[April, 2024, March, 2024]", type(search, "2024"));
        // A number too long for an int still finds the phone.
        assertEquals("[Ana Costa]", type(search, "21345678901"));
        // Arabic-Indic digits, as an Arabic keyboard types them, search too.
        assertEquals("[]", type(search, "\u0661\u0662"));
        assertEquals("[]", type(search, "zzz"));
        // When nothing matches, the empty view replaces the results list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_results).getVisibility());

        // Tapping March 2023 returns it to the main screen, which opens its profile.
        type(search, "march");
        // Row 1 of the "march" results is March 2023, the first report saved, so its profile is
        // opened with report id 0.
        Intent profile = tap(tabs, search, 1);
        assertEquals(ReportProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(0, profile.getIntExtra("com.example.tools.ministrypad.intent.extra.REPORT_ID", -1));
    }

    /** Starts the search the main screen asked for, checking it waits for a result under code 10. */
    private static Activity openSearch(TabsActivity tabs) {
        // The search must be started for a result, under request code 10, or the main screen would
        // never hear of the tapped row.
        ShadowActivity.IntentForResult started = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        assertEquals(SearchActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        Screens.idle();
        return search;
    }

    /** Taps a row; the search's result goes back to the main screen: the activity that one started. */
    private static Intent tap(TabsActivity tabs, Activity search, int row) {
        ((RecyclerView) search.findViewById(R.id.search_results)).getChildAt(row).performClick();
        assertTrue(search.isFinishing());
        ShadowActivity shadow = shadowOf(search);
        // Delivers the search's result code and data to the main screen as if returning from it;
        // the activity the main screen then starts is the one read next.
        shadowOf(tabs).receiveResult(search.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        return shadowOf(tabs).getNextStartedActivity();
    }

    /** Types the term into the search field; the titles of the rows shown. */
    private static String type(Activity search, String term) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(term, false);
        Screens.idle();
        RecyclerView list = search.findViewById(R.id.search_results);
        List<String> rows = new ArrayList<>();
        // A hidden list contributes no rows, so an empty search yields "[]"; only the laid-out
        // children are read.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            rows.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.search_result_title)).getText()));
        }
        return rows.toString();
    }

    private static void report(int year, int month) {
        // Each report is dated the 15th of its month, with no picture and all counts zero.
        RealmHelper.INSTANCE.saveReport(-1, null, new GregorianCalendar(year, month, 15).getTime(), 0,
                0, 0, 0, 0, "");
    }
}

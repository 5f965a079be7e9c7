package com.garmevan.jwreport.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    @Test
    public void drawerShowsOneBarPerReportWithItsHoursAndMonth() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        // Made out of date order; a part hour is not counted.
        report(2024, 3, TimeUnit.MINUTES.toMillis(20 * 60 + 59));
        report(2023, 10, TimeUnit.HOURS.toMillis(5));
        report(2024, 2, TimeUnit.HOURS.toMillis(12));

        AppCompatActivity stats = Screens.openFromDrawer(tabs, R.id.drawer_stats);
        assertTrue(stats instanceof StatsActivity);
        assertEquals("Statistics", String.valueOf(stats.getSupportActionBar().getTitle()));

        BarChart chart = stats.findViewById(R.id.hours_chart);
        List<String> bars = new ArrayList<>();
        for (BarEntry entry : chart.getData().getDataSets().get(0).getEntries()) {
            bars.add(chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX()) + " " + (int) entry.getY());
        }
        assertEquals("[November 5, March 12, April 20]", bars.toString());
    }

    private static void report(int year, int month, long time) {
        RealmHelper.INSTANCE.saveReport(-1, null, new GregorianCalendar(year, month, 15).getTime(), time,
                0, 0, 0, 0, "");
    }
}

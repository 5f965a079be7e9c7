/*
 * Saves three reports out of date order, opens Statistics from the drawer, and draws its bar chart
 * onto a bitmap canvas. It then reads the shadow canvas's drawn rectangles and texts in pairs,
 * scaling each bar against the tallest to whole hours, to check bar order, month labels and
 * heights.
 */
package com.garmevan.jwreport.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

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
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Each bar's height against the tallest (20 hours).
        List<String> bars = new ArrayList<>();
        // Pairs each drawn rectangle with the text drawn at the same index; rectangle 2 is April's
        // 20-hour bar, so e.g. March's bar at 12/20 of that height gives 20 * 0.6 = 12.
        for (int i = 0; i < drawn.getRectPaintHistoryCount(); i++) {
            bars.add(drawn.getDrawnTextEvent(i).text + " "
                    + Math.round(20 * drawn.getDrawnRect(i).rect.height() / drawn.getDrawnRect(2).rect.height()));
        }
        // Bars follow the report dates, not the order saved.
        assertEquals("[November 5, March 12, April 20]", bars.toString());
    }

    /**
     * Dates the report on the 15th, with no picture, the given time and all counts zero.
     */
    private static void report(int year, int month, long time) {
        RealmHelper.INSTANCE.saveReport(-1, null, new GregorianCalendar(year, month, 15).getTime(), time,
                0, 0, 0, 0, "");
    }
}

// Stand-in for MPAndroidChart's IBarDataSet: what BarData holds and BarChart draws, its entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    List<BarEntry> getEntries();
}

// Stand-in for MPAndroidChart's BarDataSet: a list of bar entries (the label is not shown).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> entries;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }
}

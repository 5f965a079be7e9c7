// Stand-in for MPAndroidChart's XAxis: keeps the label formatter that BarChart draws with; labels stand under the bars.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setPosition(XAxisPosition position) {
    }
}

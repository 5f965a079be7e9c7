// Stand-in for MPAndroidChart's XAxis: keeps the label formatter and the position that BarChart draws with.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private IAxisValueFormatter valueFormatter;
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}

// Stand-in for MPAndroidChart's BarChart: a plain view that draws one bar per entry, with the x labels under them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each entry of each data set as one bar in its own equal slot, in entry order, with the x
 * axis formatter's label beneath it. Unlike MPAndroidChart, the entry's x places nothing, and
 * there is no grid, legend or zoom.
 */
public class BarChart extends View {

    private static final int BAR_COLOR = 0xFF1E88E5;
    private static final int LABEL_COLOR = Color.DKGRAY;

    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean touchEnabled = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    /**
     * Bars stand in entry order in equal slots, their heights scaled to the largest y; each label
     * comes from the x axis formatter, given the entry's x.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;

        List<BarEntry> entries = new ArrayList<>();
        for (IBarDataSet set : data.getDataSets()) {
            entries.addAll(set.getEntries());
        }
        if (entries.isEmpty()) return;

        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }

        float textSize = paint.getTextSize();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float labelBaseline = getHeight() - getPaddingBottom() - textSize * 0.3f;
        float base = labelBaseline - textSize * 1.2f;
        float slot = (getWidth() - left - getPaddingRight()) / (float) entries.size();
        IAxisValueFormatter formatter = xAxis.getValueFormatter();

        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float centre = left + slot * (i + 0.5f);
            // A negative y gets no bar here, where MPAndroidChart draws it below the zero line.
            float height = max > 0 ? Math.max(0, (base - top) * entry.getY() / max) : 0;
            paint.setColor(BAR_COLOR);
            canvas.drawRect(centre - slot * 0.35f, base - height, centre + slot * 0.35f, base, paint);
            if (formatter != null) {
                paint.setColor(LABEL_COLOR);
                canvas.drawText(formatter.getFormattedValue(entry.getX()), centre, labelBaseline, paint);
            }
        }
    }
}

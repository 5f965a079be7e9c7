package com.garmevan.jwreport.utils.timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The ring around the stopwatch time. The timer screen also posts its ticks on this view.
 */
public class CircleTimerView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        ring.setColor(theme.getColor(0, 0xFF1976D2));
        theme.recycle();
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    /** Redraws the ring in its start state. */
    public void reset() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (Math.min(getWidth(), getHeight()) - ring.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
    }
}

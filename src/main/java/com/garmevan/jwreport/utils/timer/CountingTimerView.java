/*
 * setTime formats the elapsed time into a string once and invalidates, so onDraw only draws it,
 * and setPaused changes only the alpha. The measured size comes from the sample text "00:00:00".
 * While the virtual button is enabled, the view takes every touch and turns a lifted finger into
 * performClick, which runs the action.
 */
package com.garmevan.jwreport.utils.timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Draws the stopwatch time as hours, minutes and seconds, dimmed while paused. When its virtual
 * button is enabled, a tap on it runs the button's action.
 */
public class CountingTimerView extends View {
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String time = format(0);
    private boolean paused;
    private boolean virtualButtonEnabled;
    private Runnable virtualButtonAction;

    public CountingTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        text.setColor(theme.getColor(0, 0xDE000000));
        theme.recycle();
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics()));
    }

    /**
     * Hours are not wrapped at 24: 3,725,000 ms is 3725 s, shown as 01:02:05.
     */
    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public void setTime(long millis) {
        time = format(millis);
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        invalidate();
    }

    public void setVirtualButtonEnabled(boolean enabled) {
        virtualButtonEnabled = enabled;
        setClickable(enabled);
    }

    public void setVirtualButtonAction(Runnable action) {
        virtualButtonAction = action;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!virtualButtonEnabled) {
            return super.onTouchEvent(event);
        }
        // Consuming every event, the DOWN included, is what makes the view receive the UP.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener and sends the accessibility click event; the
        // action runs after it.
        boolean handled = super.performClick();
        if (virtualButtonEnabled && virtualButtonAction != null) {
            virtualButtonAction.run();
            return true;
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) text.measureText("00:00:00") + getPaddingLeft() + getPaddingRight();
        int height = (int) (text.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        // resolveSize shrinks the wanted size to an AT_MOST limit and takes an EXACTLY size as
        // given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 0x61 is 97 of 255, about 38% opacity.
        text.setAlpha(paused ? 0x61 : 0xFF);
        // ascent is negative, so this centres the glyphs vertically: with ascent -30 and descent 8
        // the baseline sits 11 px below the middle.
        float baseline = getHeight() / 2f - (text.descent() + text.ascent()) / 2;
        canvas.drawText(time, getWidth() / 2f, baseline, text);
    }
}

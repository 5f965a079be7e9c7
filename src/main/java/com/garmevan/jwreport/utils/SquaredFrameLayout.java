/*
 * A FrameLayout that measures its height from the width's spec, so the height matches the width
 * and the view comes out square.
 */
package com.garmevan.jwreport.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquaredFrameLayout extends FrameLayout {

    public SquaredFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SquaredFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions; for example an exact width of 300 px
        // yields a 300 by 300 view, and any height from the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

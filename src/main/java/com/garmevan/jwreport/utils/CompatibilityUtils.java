package com.garmevan.jwreport.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class CompatibilityUtils {

    /**
     * True when the device runs the given API level or a later one.
     */
    public static boolean isAtLeastApi(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Sets the view's background drawable (null removes it) on every API level.
     */
    public static void setBackground(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }
}

package com.garmevan.jwreport.utils;

import android.os.Build;

public final class CompatibilityUtils {

    /**
     * True when the device runs the given API level or a later one.
     */
    public static boolean isAtLeastApi(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}

/*
 * Applies window styling that only exists from API 21 onward, leaving older devices untouched. One
 * method colors the recents entry, and optionally the status bar, with the theme's primary-dark
 * color. The other lets a layout draw under the status and navigation bars, then passes the system
 * bar sizes to an OnApplyWindowInsetsCallback so the caller can pad its views.
 */
package com.garmevan.jwreport.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.support.design.R;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowInsets;

/**
 * NewApi is suppressed because every API 21 call here sits behind an isAtLeastApi LOLLIPOP check.
 */
@SuppressLint("NewApi")
public final class LayoutUtils {

    /**
     * Below Lollipop this returns at once, so neither the recents color nor the status bar color
     * changes.
     */
    public static void applyTaskDescription(Activity activity, boolean colorStatusBar) {
        if (!CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.LOLLIPOP)) return;
        int primaryColor = ContextCompat.getColor(activity, AttributesUtils.resolveAttribute(activity, R.attr.colorPrimaryDark));
        // The null label and icon leave those of the activity in place; only the header color is
        // set.
        ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(null, null, primaryColor);
        activity.setTaskDescription(taskDescription);

        if (colorStatusBar) activity.getWindow().setStatusBarColor(primaryColor);
    }

    public static void applyTaskDescription(Activity activity) {
        applyTaskDescription(activity, false);
    }

    /**
     * Forwards the four inset sizes to the callback, then consumes them so child views do not
     * apply the same padding a second time. For example, a 24 px status bar and 48 px navigation
     * bar produce callback values 0, 24, 0 and 48.
     */
    private static WindowInsets dispatchInsets(OnApplyWindowInsetsCallback callback, View v, WindowInsets insets) {
        callback.onInsetsApplied(insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());
        return insets.consumeSystemWindowInsets();
    }

    public static void applyWindowInsets(View root, OnApplyWindowInsetsCallback callback) {
        applyWindowInsets(root, false, callback);
    }

    public static void applyWindowInsets(View root, boolean applyBottomInset,
                                         OnApplyWindowInsetsCallback callback) {
        if (!CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.LOLLIPOP)) return;
        // On tablets this exits unless the caller asks for the bottom inset, so tablet layouts
        // keep the normal system bar layout.
        if (!applyBottomInset && Utils.isTablet()) return;

        // These flags lay content out behind the status and navigation bars; without the listener
        // below, views would sit underneath them.
        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        root.setSystemUiVisibility(uiOptions);
        root.setOnApplyWindowInsetsListener((v, insets) -> {
            return dispatchInsets(callback, v, insets);
        });
    }
}

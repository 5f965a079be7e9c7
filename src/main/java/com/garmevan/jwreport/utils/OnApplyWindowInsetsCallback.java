/*
 * Callback interface that LayoutUtils uses to deliver the four system window inset sizes, in
 * pixels.
 */
package com.garmevan.jwreport.utils;

public interface OnApplyWindowInsetsCallback {
    void onInsetsApplied(int systemWindowInsetLeft,
                         int systemWindowInsetTop,
                         int systemWindowInsetRight,
                         int systemWindowInsetBottom);
}

/*
 * Receives the size SizeDeterminer works out for a view.
 */
package com.garmevan.jwreport.utils.size;

public interface ISizeReadyCallback {
    public void onSizeReady(int width, int height);
}

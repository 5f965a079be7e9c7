/*
 * Receives the counter's new value, along with the increment or decrement view.
 */
package com.garmevan.jwreport.utils.increment;

import android.view.View;

public interface CounterListener {
    void onIncrement(View view, int newValue);
    void onDecrement(View  view, int newValue);
}

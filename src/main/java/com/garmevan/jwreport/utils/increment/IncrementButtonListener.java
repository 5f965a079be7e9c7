/*
 * Receives an IncrementButton's new and previous number whenever setNumber runs.
 */
package com.garmevan.jwreport.utils.increment;

public interface IncrementButtonListener {
    void onValueChange(IncrementButton incrementButton, int newValue, int oldValue);
}

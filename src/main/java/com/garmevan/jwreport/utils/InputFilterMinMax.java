package com.garmevan.jwreport.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.garmevan.jwreport.Logger;

/**
 * Input filter that accepts an edit only when the resulting number falls between min and max, in
 * either order.
 */
public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    // Accepts the value whichever of the two bounds is the larger one.
    private boolean isInRange(int bound1, int bound2, int value) {
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Checks the text as the edit leaves it: the typed text replaces dstart to dend, e.g.
            // "1" then "5" gives 15, and "5" typed before "1" gives 51.
            int input = Integer.parseInt(dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()));
            // Returning null keeps the typed text as it is.
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException exception) {
            Logger.logWarning("InputFilterMinMax", "filter. " + exception);
        }
        // Returning an empty string rejects the edit. This also covers non-numeric text and
        // numbers outside the int range.
        return "";
    }
}

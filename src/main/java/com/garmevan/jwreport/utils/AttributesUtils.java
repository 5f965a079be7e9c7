package com.garmevan.jwreport.utils;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.util.TypedValue;

public final class AttributesUtils {

    /**
     * Returns the resource id (style, color, drawable...) that the context's theme gives the
     * attribute. Throws IllegalArgumentException when the theme does not resolve it to a
     * resource.
     */
    public static int resolveAttribute(Context context, @AttrRes int attribute) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, typedValue, true)
                || typedValue.resourceId == 0) {
            throw new IllegalArgumentException("Attribute not found in the theme: " + attribute);
        }
        return typedValue.resourceId;
    }
}

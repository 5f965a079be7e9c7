// Stand-in for Play services' SignInButton: a plain button that shows a sign-in label.
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

    public static final int SIZE_STANDARD = 0;
    public static final int SIZE_WIDE = 1;
    public static final int SIZE_ICON_ONLY = 2;
    public static final int COLOR_DARK = 0;
    public static final int COLOR_LIGHT = 1;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle(SIZE_STANDARD, COLOR_DARK);
    }

    /**
     * A colour scheme other than COLOR_DARK is light.
     */
    public void setStyle(int size, int colorScheme) {
        setText(size == SIZE_ICON_ONLY ? "G" : size == SIZE_WIDE ? "Sign in with Google" : "Sign in");
        boolean dark = colorScheme == COLOR_DARK;
        setBackgroundColor(dark ? Color.rgb(66, 133, 244) : Color.WHITE);
        setTextColor(dark ? Color.WHITE : Color.DKGRAY);
    }

    /** Dimmed while disabled, so the state shows. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}

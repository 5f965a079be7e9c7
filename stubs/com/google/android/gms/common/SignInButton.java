// Stand-in for Play services' SignInButton: a plain button that shows a sign-in label.
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle(0, 0);
    }

    /**
     * Size 0 standard, 1 wide, 2 icon only; colour scheme 0 dark, otherwise light.
     */
    public void setStyle(int size, int colorScheme) {
        setText(size == 2 ? "G" : size == 1 ? "Sign in with Google" : "Sign in");
        boolean dark = colorScheme == 0;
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

package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the entry screen: background picture d, sign-in button e, the container h that
 * holds the buttons, and j to go on without login.
 */
public abstract class ActivityGoogleSignInBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView d;
    public final com.google.android.gms.common.SignInButton e;
    public final android.widget.LinearLayout h;
    public final android.widget.Button j;
    protected ActivityGoogleSignInBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView d
        , com.google.android.gms.common.SignInButton e
        , android.widget.LinearLayout h
        , android.widget.Button j
    ) {
        super(bindingComponent, root, localFieldCount);
        this.d = d;
        this.e = e;
        this.h = h;
        this.j = j;
    }

}

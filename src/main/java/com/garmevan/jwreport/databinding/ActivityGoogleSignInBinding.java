package com.garmevan.jwreport.databinding;

import android.view.View;

/**
 * Base type for the entry screen: the background picture, the sign-in button, the container that
 * holds the buttons, and the button to go on without login.
 */
public abstract class ActivityGoogleSignInBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView backgroundImage;
    public final com.google.android.gms.common.SignInButton signInButton;
    public final android.widget.LinearLayout loginContainer;
    public final android.widget.Button continueButton;
    protected ActivityGoogleSignInBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backgroundImage
        , com.google.android.gms.common.SignInButton signInButton
        , android.widget.LinearLayout loginContainer
        , android.widget.Button continueButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.signInButton = signInButton;
        this.loginContainer = loginContainer;
        this.continueButton = continueButton;
    }

}

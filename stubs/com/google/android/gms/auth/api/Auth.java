// Stand-in for Play services' Auth: the Google sign-in API and its entry point.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {

    /** GOOGLE_SIGN_IN_API */
    public static final Api<GoogleSignInOptions> e = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    /** GoogleSignInApi */
    public static final GoogleSignInApi h = new GoogleSignInApi();
}

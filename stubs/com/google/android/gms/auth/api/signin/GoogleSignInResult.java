// Stand-in for Play services' GoogleSignInResult: the account, or null when the sign-in failed.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /** getSignInAccount */
    public GoogleSignInAccount a() {
        return account;
    }

    /** isSuccess */
    public boolean b() {
        return account != null;
    }
}

// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for. Nothing here reads it: the sign-in answers with an account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public final class GoogleSignInOptions {

    /** DEFAULT_SIGN_IN */
    public static final GoogleSignInOptions f = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /** requestIdToken */
        public Builder a(String serverClientId) {
            return this;
        }

        /** requestScopes */
        public Builder a(Scope scope, Scope... more) {
            return this;
        }

        /** requestEmail */
        public Builder b() {
            return this;
        }

        /** build */
        public GoogleSignInOptions d() {
            return new GoogleSignInOptions();
        }
    }
}

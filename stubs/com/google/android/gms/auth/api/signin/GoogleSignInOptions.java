// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for (scopes, ID token, email).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleSignInOptions {

    /** DEFAULT_SIGN_IN: the user's ID and basic profile. */
    public static final GoogleSignInOptions f = new GoogleSignInOptions(Collections.singletonList("profile"), null, false);

    final List<String> scopes;
    final String serverClientId;
    final boolean requestEmail;

    private GoogleSignInOptions(List<String> scopes, String serverClientId, boolean requestEmail) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    public static final class Builder {

        private final List<String> scopes;
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
        }

        /** requestIdToken */
        public Builder a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** requestScopes */
        public Builder a(Scope scope, Scope... more) {
            scopes.add(scope.toString());
            for (Scope s : more) {
                scopes.add(s.toString());
            }
            return this;
        }

        /** requestEmail */
        public Builder b() {
            requestEmail = true;
            return this;
        }

        /** build */
        public GoogleSignInOptions d() {
            return new GoogleSignInOptions(scopes, serverClientId, requestEmail);
        }
    }
}

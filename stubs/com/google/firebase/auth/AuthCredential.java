// Stand-in for Firebase's AuthCredential: carries the Google ID token to sign in with.
package com.google.firebase.auth;

public final class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}

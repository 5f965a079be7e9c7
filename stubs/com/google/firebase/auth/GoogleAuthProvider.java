// Stand-in for Firebase's GoogleAuthProvider: turns a Google ID token into a credential.
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    /** Only the ID token is used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}

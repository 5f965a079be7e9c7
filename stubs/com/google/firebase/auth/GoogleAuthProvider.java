// Stand-in for Firebase's GoogleAuthProvider: turns a Google ID token into a credential.
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    /** getCredential(idToken, accessToken); only the ID token is used. */
    public static AuthCredential a(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}

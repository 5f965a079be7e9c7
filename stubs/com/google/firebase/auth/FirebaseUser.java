// Stand-in for Firebase's FirebaseUser: the signed-in user, read from the claims of a Google ID token.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class FirebaseUser {

    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    private FirebaseUser(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /**
     * The user of an ID token (a JWT whose middle part holds the claims sub, name, email and
     * picture), or null when the token is missing, unreadable or names no subject.
     */
    static FirebaseUser fromIdToken(String idToken) {
        String[] parts = idToken != null ? idToken.split("\\.") : new String[0];
        if (parts.length < 2) {
            return null;
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            if (!claims.has("sub")) {
                return null;
            }
            String picture = claims.optString("picture", null);
            return new FirebaseUser(claims.optString("name", null), claims.optString("email", null), picture != null ? Uri.parse(picture) : null);
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }
}

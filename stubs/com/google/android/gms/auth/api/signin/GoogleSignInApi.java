// Stand-in for Play services' GoogleSignInApi, a sign-in service: no network and no account screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The sign-in intent goes to whatever answers it (a test); the account is read from the extras of
 * the intent that comes back to onActivityResult.
 */
public final class GoogleSignInApi {

    /** Action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.STAND_IN_SIGN_IN";
    /**
     * Result intent: the account's ID (required: without it the sign-in failed), email, display
     * name and photo URL. The ID token is made from them unless EXTRA_ID_TOKEN gives one.
     */
    public static final String EXTRA_ID = "signin.id";
    public static final String EXTRA_EMAIL = "signin.email";
    public static final String EXTRA_DISPLAY_NAME = "signin.displayName";
    public static final String EXTRA_PHOTO_URL = "signin.photoUrl";
    public static final String EXTRA_ID_TOKEN = "signin.idToken";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String id = data != null ? data.getStringExtra(EXTRA_ID) : null;
        if (id == null) {
            return new GoogleSignInResult(null);
        }
        String token = data.getStringExtra(EXTRA_ID_TOKEN);
        return new GoogleSignInResult(new GoogleSignInAccount(id, token != null ? token
                : idToken(id, data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_PHOTO_URL))));
    }

    /** An unsigned JWT with the account's claims (sub, email, name, picture). */
    private static String idToken(String id, String email, String name, String photoUrl) {
        try {
            JSONObject claims = new JSONObject().put("sub", id).putOpt("email", email).putOpt("name", name).putOpt("picture", photoUrl);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                    + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

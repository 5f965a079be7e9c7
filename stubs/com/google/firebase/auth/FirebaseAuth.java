// Stand-in for Firebase Authentication, a sign-in service: signs in locally (no network) with a credential's Google ID token.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the signed-in user's ID token in the app's preferences, so the user stays signed in.
 * Auth-state listeners are told on the main thread.
 */
public final class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Application app;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseUser currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
        currentUser = FirebaseUser.fromIdToken(prefs().getString("idToken", null));
    }

    /** One instance for the running application. */
    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Fails when the credential's token names no user. */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = FirebaseUser.fromIdToken(credential.idToken);
        if (user != null) {
            setUser(user, credential.idToken);
        }
        return user != null ? Tasks.forResult(user) : Tasks.forException(new Exception("The credential names no user"));
    }

    /** The listener is told the current state, then every change. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        tell(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        if (currentUser != null) {
            setUser(null, null);
        }
    }

    private void setUser(FirebaseUser user, String idToken) {
        currentUser = user;
        prefs().edit().putString("idToken", idToken).apply();
        for (AuthStateListener listener : listeners) {
            tell(listener);
        }
    }

    /** Listeners hear on the main thread, and only while they are still added. */
    private void tell(AuthStateListener listener) {
        mainHandler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
    }
}

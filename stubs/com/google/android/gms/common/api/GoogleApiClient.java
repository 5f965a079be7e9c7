// Stand-in for Play services' GoogleApiClient: Play services count as available; connecting needs a signed-in account.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app context and the APIs (with their options) it was built with.
 */
public final class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final Map<Api<?>, Object> apis;
    private boolean connected;

    private GoogleApiClient(Context context, Map<Api<?>, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    /** The application context the client was built with (Drive keeps its files under it). */
    public Context getContext() {
        return context;
    }

    /** The options given with an API, or null. */
    public Object getOptions(Api<?> api) {
        return apis.get(api);
    }

    /** blockingConnect: fails with 4 (sign-in required) while no account is signed in (no Firebase user). */
    public ConnectionResult e() {
        connected = FirebaseAuth.getInstance().getCurrentUser() != null;
        return new ConnectionResult(connected ? ConnectionResult.SUCCESS : 4, null);
    }

    /** isConnected */
    public boolean j() {
        return connected;
    }

    public static final class Builder {

        private final Context context;
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private boolean autoManage;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** addApi with options */
        public <O> Builder a(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        /** addApi */
        public Builder a(Api<?> api) {
            apis.put(api, null);
            return this;
        }

        /**
         * enableAutoManage: the client is connected for the activity. Its one failure here, sign-in
         * required, is left to the app's sign-in, so the listener is never called.
         */
        public Builder a(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManage = true;
            return this;
        }

        /** build */
        public GoogleApiClient b() {
            GoogleApiClient client = new GoogleApiClient(context, apis);
            if (autoManage) {
                client.e();
            }
            return client;
        }
    }
}

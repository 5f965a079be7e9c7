// Stand-in for Play services' GoogleApiClient: Play services count as available; connecting needs a signed-in account.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Keeps the app context it was built with.
 */
public final class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    /** The application context the client was built with (Drive keeps its files under it). */
    public Context getContext() {
        return context;
    }

    /** Fails with SIGN_IN_REQUIRED while no account is signed in (no Firebase user). */
    public ConnectionResult blockingConnect() {
        connected = FirebaseAuth.getInstance().getCurrentUser() != null;
        return new ConnectionResult(connected ? ConnectionResult.SUCCESS : ConnectionResult.SIGN_IN_REQUIRED, null);
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {

        private final Context context;
        private boolean autoManage;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** Every API is at hand once connected. */
        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        /**
         * The client is connected for the activity. Its one failure here, sign-in
         * required, is left to the app's sign-in, so the listener is never called.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManage = true;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context);
            if (autoManage) {
                client.blockingConnect();
            }
            return client;
        }
    }
}

// Stand-in for the store's billing service: it holds no purchases, so every query answers "not purchased".
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection to the billing service. Listeners are called at once, on the caller's thread.
 */
public class BillingClient {

    public interface ConnectionListener {
        void onConnectionFinished(boolean connected);
    }

    public interface PurchasesListener {
        /**
         * @param ok       false when the query could not be made (not connected)
         * @param products ids of the products the user owns; empty when ok is false
         */
        void onPurchasesQueried(boolean ok, List<String> products);
    }

    /**
     * Owned product ids. Nothing in the app fills it; only a test in this package (or reflection)
     * can.
     */
    static final List<String> purchases = new ArrayList<>();

    private boolean connected;

    public void startConnection(ConnectionListener listener) {
        connected = true;
        listener.onConnectionFinished(true);
    }

    public void queryPurchases(PurchasesListener listener) {
        if (!connected) {
            listener.onPurchasesQueried(false, new ArrayList<>());
            return;
        }
        listener.onPurchasesQueried(true, new ArrayList<>(purchases));
    }
}

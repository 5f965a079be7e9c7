package com.garmevan.jwreport.purchases;

import com.android.billingclient.api.BillingClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks the billing service whether the user bought the app (which removes the ads). Until a query
 * says otherwise, the app counts as not purchased.
 */
public enum PurchasesHelper {
    INSTANCE;

    /**
     * The product whose purchase removes the ads.
     */
    private static final String PRODUCT_REMOVE_ADS = "remove_ads";

    private final List<IPurchaseStateChanged> stateListeners = new CopyOnWriteArrayList<>();

    private final BillingClient billingClient = new BillingClient();

    private boolean purchased;

    /**
     * Connects to the billing service and reads the current state.
     */
    public void init() {
        billingClient.startConnection(connected -> {
            if (connected) {
                billingClient.queryPurchases(this::onPurchasesQueried);
            }
        });
    }

    /**
     * Calls onQueryFailed when the service is not connected or the query fails, otherwise
     * onQueryFinished with the result.
     */
    public void hasUserPurchasedTheApp(final IPurchaseQueryFinished callback) {
        billingClient.queryPurchases((ok, products) -> {
            if (!ok) {
                callback.onQueryFailed();
                return;
            }
            callback.onQueryFinished(onPurchasesQueried(true, products));
        });
    }

    public void addStateListener(IPurchaseStateChanged listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(IPurchaseStateChanged listener) {
        stateListeners.remove(listener);
    }

    /**
     * Keeps the state found and tells the listeners when it differs from the last known one.
     * Returns whether the app is purchased; a failed query keeps the last known state.
     */
    private boolean onPurchasesQueried(boolean ok, List<String> products) {
        if (!ok) return purchased;
        boolean result = products.contains(PRODUCT_REMOVE_ADS);
        if (result != purchased) {
            purchased = result;
            for (IPurchaseStateChanged listener : stateListeners) {
                listener.onPurchaseStateChanged();
            }
        }
        return result;
    }
}

package com.garmevan.jwreport.purchases;

/**
 * Told when a purchase query finds a state different from the last known one. It may be called
 * off the UI thread.
 */
public interface IPurchaseStateChanged {

    void onPurchaseStateChanged();
}

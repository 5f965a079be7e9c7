package com.garmevan.jwreport.purchases;

/**
 * Answer to PurchasesHelper.hasUserPurchasedTheApp: exactly one of the two methods is called.
 */
public interface IPurchaseQueryFinished {

    void onQueryFinished(boolean hasUserPurchasedTheApp);

    void onQueryFailed();
}

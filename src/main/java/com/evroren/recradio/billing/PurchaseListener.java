package com.evroren.recradio.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives what BillingManager learns about a purchase flow.
 */
public interface PurchaseListener {

    /**
     * responseCode is the billing response code; purchases may be null when it is not OK.
     */
    void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases);

    /**
     * The store reports the item as already owned.
     */
    void alreadyOwned();

    /**
     * The purchase flow could not start or failed.
     */
    void error();
}

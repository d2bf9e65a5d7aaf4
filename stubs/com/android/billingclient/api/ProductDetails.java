// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing Library, not served by Maven Central).
package com.android.billingclient.api;

/** A product the store offers; the stand-in store offers none, so none is ever made. */
public final class ProductDetails {
    private ProductDetails() {
    }
}

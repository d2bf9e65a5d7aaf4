// Stand-in for com.android.billingclient.api.Purchase (Play Billing Library, not served by Maven Central).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reports it: its JSON and the signature over that JSON. */
public class Purchase {
    private final String originalJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        new JSONObject(jsonPurchaseInfo); // rejects a purchase whose JSON is malformed
    }

    public String getOriginalJson() {
        return originalJson;
    }
}

// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library, not served by Maven Central).
// Plain: there is no Play Store here. The connection sets up and the store offers the
// subscriptions of its catalogue, but no payment goes through: a purchase flow for an offered
// subscription answers with a purchase whose payment is pending (unpaid), one for anything else
// that the item is unavailable, and nothing is ever owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    /**
     * The store's catalogue: the subscriptions set up for the app, as a developer console holds
     * them (id, title, description, price).
     */
    private static final String[][] CATALOGUE = {
            {"premium_month", "Премиум на месяц", "Без рекламы и в высоком качестве", "299,00 ₽"},
            {"premium_year", "Премиум на год", "Без рекламы и в высоком качестве", "1 990,00 ₽"},
    };

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This sets the client ready at once and always posts OK; the real library binds to the Play
     * Store service, may report an error, and can later call onBillingServiceDisconnected, which
     * never happens here.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
        }
        return FeatureType.SUBSCRIPTIONS.equals(feature)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Unknown feature " + feature);
    }

    /**
     * The params are ignored and an empty list is always posted, whereas the real library returns
     * the user's owned purchases of the given type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult answer = ready
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
        mainHandler.post(() -> listener.onQueryPurchasesResponse(answer, Collections.<Purchase>emptyList()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult answer = ready
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
        List<ProductDetails> offered = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            for (String[] entry : CATALOGUE) {
                // Only the catalogue ids requested as SUBS yield details, so in-app products never
                // do; the real library looks up whatever products are set up on Play.
                if (ready && entry[0].equals(product.productId()) && ProductType.SUBS.equals(product.productType())) {
                    offered.add(ProductDetails.subscription(entry[0], entry[1], entry[2], entry[3]));
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(answer, offered));
    }

    /**
     * No payment can be made here: an offered subscription is answered with a purchase whose
     * payment is pending (purchaseState 4), which the app's backend has to refuse; anything else
     * with ITEM_UNAVAILABLE and no purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Only the first product is read and its offer token is ignored; no purchase screen is
        // shown, unlike the real library, and the result is posted at once.
        ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
        boolean offered = false;
        for (String[] entry : CATALOGUE) offered |= entry[0].equals(product.getProductId());
        BillingResult answer = !ready
                ? result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready")
                : offered ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase");
        List<Purchase> purchases = null;
        if (answer.getResponseCode() == BillingResponseCode.OK) {
            try {
                purchases = Collections.singletonList(new Purchase(new org.json.JSONObject()
                        .put("orderId", "GPA.stand-in." + UUID.randomUUID())
                        .put("packageName", activity.getPackageName())
                        .put("productId", product.getProductId())
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 4)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("autoRenewing", true)
                        .put("acknowledged", false)
                        .toString(), ""));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        List<Purchase> answered = purchases;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, answered));
        return answer;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}

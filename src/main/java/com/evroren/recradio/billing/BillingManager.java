/*
 * Keeps one Play Billing client behind a lazily created singleton and routes its connection state
 * and purchase results to listeners. connect queues a one-shot ConnectListener and starts a
 * connection only when none is set up or in progress. The setup and disconnect callbacks update
 * the connection flags under the shared lock, then notify and drop every queued listener. Purchase
 * outcomes fan out to a static set of PurchaseListeners. A purchase goes through
 * initiatePurchaseFlow: it records the product id, queries the product details, then launches the
 * store flow. The billing library needs a live connection for that query.
 */
package com.evroren.recradio.billing;

import app.dispatch.MultiCallbackAdapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evroren.recradio.App;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient.
 */
public class BillingManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile BillingManager instance = null;
    /**
     * Static and long-lived: listeners stay registered until removed. Being a set, a listener
     * added twice is notified once.
     */
    private static final Set<PurchaseListener> mPurchaseUpdatedListeners = new HashSet<>();

    /**
     * Lock for mConnecting and mBillingSetupFinished; connect and both connection callbacks
     * synchronize on it through this field or getSyncLock().
     */
    private static final Boolean mSync = false;

    // The BillingClient, connected to Google Play: billing library.
    private final BillingClient mBillingClient;

    /**
     * Product id from the latest initiatePurchaseFlow call, reported when the store answers
     * ITEM_ALREADY_OWNED.
     */
    private String mSkuId;

    //是否正在连接
    boolean mConnecting = false;

    // 是否已经完成连接
    boolean mBillingSetupFinished = false;

    // 连接成功监听
    private final Set<ConnectListener> mConnectListeners = new HashSet<>();

    private BillingManager() {
        // The client is built from the application context rather than an activity, so this
        // singleton holds no activity reference.
        BillingClient.Builder builder = BillingClient.newBuilder(App.getContext());
        builder.setListener(new MultiCallbackAdapter(this, 17));
        builder.enablePendingPurchases();
        mBillingClient = builder.build();
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    public static Boolean getSyncLock() {
        return mSync;
    }

    /**
     * OK, USER_CANCELED and every other code all forward the code and list to onPurchasesUpdated.
     * Only ITEM_ALREADY_OWNED takes another path, calling alreadyOwned() instead. The list may be
     * null.
     */
    private void processPurchasesUpdate(BillingResult response, @Nullable List<Purchase> purchases) {
        int responseCode = response.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            //支付成功
            notifyOnPurchasesUpdated(responseCode, purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            //用户点击取消按钮
            notifyOnPurchasesUpdated(responseCode, purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            //已经购买过
            notifyAlreadyOwned(mSkuId);
        } else {
            //其他问题
            notifyOnPurchasesUpdated(responseCode, purchases);
        }
    }

    public void queryPurchases(@NonNull String type, @NonNull QueryPurchasesListener listener) {
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType(type);
        if (type == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        mBillingClient.queryPurchasesAsync(builder.build(), new MultiCallbackAdapter(listener, 18));
    }

    /**
     * Any code other than OK, such as USER_CANCELED or SERVICE_DISCONNECTED, becomes error() with
     * no details.
     */
    private static void queryPurchasesResult(QueryPurchasesListener listener, BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            listener.success(billingResult, list);
        } else {
            listener.error();
        }
    }

    /**
     * 连接成功监听接口
     */
    public interface ConnectListener {
        /**
         * Receives the manager, so the caller can continue with queries or a purchase right away.
         */
        void connected(@NonNull BillingManager billingManager);

        void disconnected();
    }

    public interface QueryPurchasesListener {
        void error();

        void success(@NonNull BillingResult result, @NonNull List<Purchase> purchases);
    }

    /**
     * 添加购买成功的监听
     */
    public static void addPurchaseListener(@NonNull PurchaseListener purchaseUpdatedListener) {
        mPurchaseUpdatedListeners.add(purchaseUpdatedListener);
    }

    public static void removePurchaseListener(@NonNull PurchaseListener purchaseUpdatedListener) {
        mPurchaseUpdatedListeners.remove(purchaseUpdatedListener);
    }

    private void notifyAlreadyOwned(@NonNull String purchaseToken) {
        for (PurchaseListener listener : mPurchaseUpdatedListeners) {
            listener.alreadyOwned();
        }
    }

    private void notifyError(@NonNull String debugMessage, int errorCode) {
        for (PurchaseListener listener : mPurchaseUpdatedListeners) {
            listener.error();
        }
    }

    private void notifyOnPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        for (PurchaseListener listener : mPurchaseUpdatedListeners) {
            listener.onPurchasesUpdated(responseCode, purchases);
        }
    }

    /**
     * Iterating a copy lets a listener call connect from connected() without a
     * ConcurrentModificationException; clearing first makes each listener one-shot. Every path
     * that holds both locks takes mSync before mConnectListeners.
     */
    private void notifyConnected() {
        synchronized (mConnectListeners) {
            // 创建一个集合保存副本
            HashSet<ConnectListener> listeners = new HashSet<>(mConnectListeners);
            // 然后清空 Connect Listeners
            mConnectListeners.clear();
            for (ConnectListener listener : listeners) {
                listener.connected(this);
            }
        }
    }

    private void notifyDisonnected() {
        synchronized (mConnectListeners) {
            HashSet<ConnectListener> listeners = new HashSet<>(mConnectListeners);
            mConnectListeners.clear();
            for (ConnectListener listener : listeners) {
                listener.disconnected();
            }
        }
    }

    /**
     * The flow starts only for a product the store offers, with its first offer. A product that
     * is not offered, or a failed query, is reported as error().
     */
    public void initiatePurchaseFlow(String id, String type, @NonNull Activity activity) {
        // Records the id before the query, so an ITEM_ALREADY_OWNED result can be reported against
        // it.
        initiatePurchaseFlow(id);
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(type)
                .build();
        querySkuDetailsAsync(Collections.singletonList(product), (billingResult, details) -> {
            // An unknown product id comes back as OK with an empty list, so it is reported as an
            // error just like a failed query.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                notifyError(billingResult.getDebugMessage(), billingResult.getResponseCode());
                return;
            }
            // Only one product was requested, so the first entry is the one asked for.
            ProductDetails productDetails = details.get(0);
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails);
            // Only subscriptions carry offer details; for in-app products this is null, and no
            // offer token is set.
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                params.setOfferToken(offers.get(0).getOfferToken());
            }
            // The outcome arrives through the purchases listener.
            mBillingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(params.build()))
                    .build());
        });
    }

    /**
     * Only stores the id; it starts no query and no flow.
     */
    public void initiatePurchaseFlow(String id) {
        mSkuId = id;
    }

    public boolean areSubscriptionsSupported() {
        BillingResult billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void querySkuDetailsAsync(List<QueryProductDetailsParams.Product> list, final ProductDetailsResponseListener listener) {
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        builder.setProductList(list);
        QueryProductDetailsParams params = builder.build();
        // The wrapper forwards the result and list unchanged to the caller's listener.
        mBillingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult result, @NonNull List<ProductDetails> details) {
                listener.onProductDetailsResponse(result, details);
            }
        });
    }

    /**
     * The listener is queued before the flags are checked. If setup is finished, it is notified at
     * once; if a connection is in progress, it waits for that callback. Otherwise a new connection
     * starts. For example, two connect calls while connecting lead to one startConnection, and
     * both listeners are notified when setup ends.
     */
    public void connect(@NonNull ConnectListener listener) {
        synchronized (mConnectListeners) {
            mConnectListeners.add(listener);
        }
        synchronized (mSync) {
            //已连接，直接回调
            if (mBillingSetupFinished) {
                notifyConnected();
            } else if (!mConnecting) {
                mConnecting = true;
                //连接
                mBillingClient.startConnection(new BillingClientStateListener() {

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Both flags are reset, so the next connect starts a fresh connection;
                        // nothing here reconnects by itself.
                        synchronized (getSyncLock()) {
                            mConnecting = false;
                            mBillingSetupFinished = false;
                            notifyDisconnectedFor(BillingManager.this);
                        }
                    }

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        synchronized (getSyncLock()) {
                            mConnecting = false;
                            // A setup result other than OK reaches queued listeners as
                            // disconnected(), the same as a lost connection.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                mBillingSetupFinished = true;
                                notifyConnectedFor(BillingManager.this);
                            } else {
                                mBillingSetupFinished = false;
                                notifyDisconnectedFor(BillingManager.this);
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Static bridge into the private purchase-result handling.
     */
    public static void handlePurchasesUpdated(BillingManager manager, BillingResult result, List<Purchase> purchases) {
        manager.processPurchasesUpdate(result, purchases);
    }

    /**
     * Used by the connection callbacks to reach the private notify methods of the given manager.
     */
    public static void notifyConnectedFor(BillingManager manager) {
        manager.notifyConnected();
    }

    public static void notifyDisconnectedFor(BillingManager manager) {
        manager.notifyDisonnected();
    }

    public static void dispatchQueryPurchasesResult(QueryPurchasesListener listener, BillingResult result, List<Purchase> purchases) {
        queryPurchasesResult(listener, result, purchases);
    }
}

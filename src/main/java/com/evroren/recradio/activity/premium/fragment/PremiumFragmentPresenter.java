/*
 * Drives the premium purchase: observes the cached sku data and the session, shows the year and
 * month prices, starts a subscription purchase through the billing manager when the user is signed
 * in, and sends a completed purchase to the server for validation. A purchase runs from
 * tryToPurchase to the billing flow, then to the purchase listener, then to purchased, and ends in
 * onPaymentValidated or onPurchaseValidationError. Changes to the UI reach the view as view
 * actions passed to execute and executeBounded, not as direct calls. The purchase listener is
 * registered in bindViewAfterTransaction and removed in onDestroy.
 */
package com.evroren.recradio.activity.premium.fragment;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.player.fragment.player.BooleanViewAction;
import com.evroren.recradio.activity.player.fragment.player.IndexedViewAction;
import com.evroren.recradio.billing.BillingManager;
import com.evroren.recradio.billing.PurchaseListener;
import com.evroren.recradio.data.model.payment.PaymentValidationResponse;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPaymentDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.sku.SkuDataViewModel;
import com.evroren.recradio.util.subscription.SubscriptionHelper;
import com.evroren.recradio2.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PremiumFragmentPresenter extends PremiumFragmentContract.Presenter {
    final PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
            // Response code 0 is the billing library's OK code; any other code, or a null list,
            // skips validation but still restores the buttons below.
            if (responseCode == 0 && purchases != null) {
                // Only the first purchase is validated.
                Iterator<Purchase> iterator = purchases.iterator();
                if (iterator.hasNext()) {
                    Purchase purchase = iterator.next();
                    purchased(purchase);
                }
            }

            // Runs for every result, success or not, so the buttons come back and the progress bar
            // hides even when nothing was bought; if validation starts, it hides the progress bar
            // again when it finishes.
            executeBounded(this::finishPurchaseUi);
        }

        @Override
        public void alreadyOwned() {
            // The store reports the subscription as already owned, so the existing subscription
            // purchases are fetched and the first one is validated as if it had just been bought.
            BillingManager.getInstance().connect(new BillingManager.ConnectListener() {
                @Override
                public void connected(@NonNull BillingManager billingManager) {
                    billingManager.queryPurchases("subs", new BillingManager.QueryPurchasesListener() {
                        @Override
                        public void success(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                            Iterator<Purchase> iterator = purchases.iterator();
                            if (iterator.hasNext()) {
                                Purchase purchase = iterator.next();
                                onPurchaseReceived(PremiumFragmentPresenter.this, purchase);
                            }
                        }

                        @Override
                        public void error() {
                            errorPurchaseAlreadyOwned();
                        }
                    });
                }

                @Override
                public void disconnected() {
                    errorPurchaseAlreadyOwned();
                }
            });
        }

        @Override
        public void error() {
            handlePurchaseError(PremiumFragmentPresenter.this);
        }

        // The view argument is unused; the work goes through presenter methods that dispatch their
        // own view actions.
        private void finishPurchaseUi(PremiumFragmentContract.View view) {
            showProgressBar(false);
            unlockButtons(PremiumFragmentPresenter.this);
        }
    };

    /**
     * Both observers use the fragment as their lifecycle owner, so LiveData delivers updates only
     * while the fragment is started and drops the observers when the fragment is destroyed.
     */
    public PremiumFragmentPresenter(@NonNull Fragment fragment) {
        super();
        final SkuDataViewModel skuDataViewModel = ViewModelProviders.of(fragment)
                .get(SkuDataViewModel.class);
        skuDataViewModel.get().observe(fragment, new DynamicLinkCallback(this, 0));

        SessionService.INSTANCE
                .getSessionLiveData()
                .observe(fragment, new DynamicLinkCallback(this, 1));
    }

    private void enableButtons(boolean isEnabled) {
        executeBounded(new BooleanViewAction(isEnabled, 3));
    }

    /**
     * Restores the screen after a failed purchase: the progress bar is hidden, the buttons are
     * re-enabled, and then an indexed view action is sent.
     */
    private void errorPurchase() {
        showProgressBar(false);
        enableButtons(true);
        execute(new IndexedViewAction(18));
    }

    public void errorPurchaseAlreadyOwned() {
        showProgressBar(false);
        enableButtons(true);
        execute(new IndexedViewAction(17));
    }

    /**
     * Set in tryToPurchase to the product id of the purchase being started.
     */
    String sku;

    public void showProgressBar(boolean visible) {
        executeBounded(new BooleanViewAction(visible, 4));
    }

    @Override
    public void bindViewAfterTransaction(boolean b) {
        super.bindViewAfterTransaction(b);
        // Purchase results reach this presenter only between this registration and the removal in
        // onDestroy.
        BillingManager.addPurchaseListener(purchaseListener);
    }

    public static void unlockButtons(PremiumFragmentPresenter premiumFragmentPresenter) {
        premiumFragmentPresenter.enableButtons(true);
    }

    private static void skuDatasChanged(@NonNull PremiumFragmentPresenter premiumFragmentPresenter, @NonNull List<SkuData> skuDatas) {
        premiumFragmentPresenter.executeBounded(new LocalInsertAction(skuDatas, 2));
    }

    /**
     * Both prices start as the loading text and are replaced by any sku whose id contains
     * premium_month or premium_year; a later match wins. Example: with only a premium_year entry
     * priced 9.99, the year label shows 9.99 and the month label keeps the loading text; an empty
     * list leaves both labels on the loading text.
     */
    public static void applySkuPrices(List<SkuData> skuDatas, PremiumFragmentContract.View target) {
        String year = App.getContext().getString(R.string.subscription_loading);
        String month = year;
        for (SkuData skuData : skuDatas) {
            if (skuData.getSku().contains("premium_month")) {
                month = skuData.getPrice();
            }
            if (skuData.getSku().contains("premium_year")) {
                year = skuData.getPrice();
            }
        }
        target.setMonthPrice(month);
        target.setYearPrice(year);
    }

    /**
     * The view argument is not used; the work is redispatched through the presenter, which
     * disables both buttons and then shows the progress bar.
     */
    public static void startPurchaseUi(PremiumFragmentPresenter premiumFragmentPresenter, PremiumFragmentContract.View view) {
        premiumFragmentPresenter.enableButtons(false);
        premiumFragmentPresenter.showProgressBar(true);
    }

    /**
     * A signed-out user gets an indexed view action instead of a purchase, and nothing is sent to
     * billing.
     */
    private static void tryToPurchase(@NonNull PremiumFragmentPresenter premiumFragmentPresenter,
                                      @NonNull String sku,
                                      @NonNull Activity activity) {
        if (SessionService.isAuthorized()) {
            premiumFragmentPresenter.sku = sku;
            // Kind 1 makes the action call startPurchaseUi, so the buttons are disabled and
            // progress is shown before the billing connection is attempted.
            premiumFragmentPresenter.executeBounded(new LocalInsertAction(premiumFragmentPresenter, 1));
            BillingManager.getInstance().connect(new BillingManager.ConnectListener() {
                @Override
                public void connected(@NonNull BillingManager billingManager) {
                    // The "subs" type requests a subscription purchase; the result comes back
                    // through the purchase listener, not here.
                    billingManager.initiatePurchaseFlow(sku, "subs", activity);
                }

                @Override
                public void disconnected() {
                    handlePurchaseError(premiumFragmentPresenter);
                }
            });
        } else {
            premiumFragmentPresenter.executeBounded(new IndexedViewAction(14));
        }
    }

    public static void handlePurchaseError(PremiumFragmentPresenter premiumFragmentPresenter) {
        premiumFragmentPresenter.errorPurchase();
    }

    public static void onPurchaseReceived(PremiumFragmentPresenter premiumFragmentPresenter, Purchase purchase) {
        premiumFragmentPresenter.purchased(purchase);
    }

    public static void applyButtonsEnabled(boolean isEnabled, PremiumFragmentContract.View view) {
        view.setMonthEnabled(isEnabled);
        view.setYearEnabled(isEnabled);
    }

    public static void applyProgressBar(boolean visible, PremiumFragmentContract.View view) {
        view.showProgressBar(visible);
    }

    public static void showPurchaseError(PremiumFragmentContract.View view) {
        view.showError(App.getContext().getString(R.string.error_purchase));
    }

    public static void showAlreadyOwnedError(PremiumFragmentContract.View view) {
        view.showError(App.getContext().getString(R.string.already_owned_purchase));
    }

    public static void openLogin(PremiumFragmentContract.View view) {
        view.openLoginActivity();
    }

    public static void closeView(PremiumFragmentContract.View view) {
        view.close();
    }

    /**
     * Validates the purchase with the server on an io thread and handles the answer on the main
     * thread. doFinally hides the progress bar after success, error or disposal, and the
     * subscription is kept in compositeDisposable with the presenter's other subscriptions.
     */
    private void purchased(@NonNull Purchase purchase) {
        compositeDisposable.add(RetrofitPaymentDataSource.INSTANCE
                .validate(purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showProgressBar(false))
                .subscribe(new FavoriteFlatMapper(this, 0), new FavoriteFlatMapper(this, 1)));
    }

    public static void onPaymentValidated(PremiumFragmentPresenter context, PaymentValidationResponse value) {
        // A server answer that is not premium is shown as a validation error even though the
        // billing step succeeded.
        if (value.getPaymentValidationResult().isPremium()) {
            SessionService sessionService = SessionService.INSTANCE;
            Session session = sessionService.getSession();
            // Without a session the user cannot be marked as premium, but the view action below is
            // still sent.
            if (session != null) {
                User user = session.getUser();
                user.setPremium(true);
                user.setPremiumType("google");

                sessionService.updateUserWithoutNotify(user);
            }
            context.executeBounded(new IndexedViewAction(16));
        } else {
            context.showError(App.getContext().getString(R.string.error_server_validation));
        }
    }

    public static void onPurchaseValidationError(PremiumFragmentPresenter context, Throwable error) {
        context.showError(error);
    }

    public static void onSkuListChanged(PremiumFragmentPresenter context, List<SkuData> skuDatas) {
        // A null list becomes an empty one, so both prices fall back to the loading text instead
        // of failing in the loop of applySkuPrices.
        if (skuDatas == null) {
            skuDatas = new ArrayList<>();
        }
        skuDatasChanged(context, skuDatas);
    }

    public static void onSessionUpdated(PremiumFragmentPresenter context, Session session) {
        // A null session is ignored; otherwise getUser() is assumed to be non-null. Only a premium
        // user triggers the indexed action, so a change to a non-premium session leaves the screen
        // as it is.
        if (session != null && session.getUser().isPremium()) {
            context.executeBounded(new IndexedViewAction(15));
        }
    }

    @Override
    public void onButtonMonthClick(@NonNull Activity activity) {
        tryToPurchase(this, "premium_month", activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.removePurchaseListener(purchaseListener);
    }

    @Override
    public void onButtonYearClick(@NonNull Activity activity) {
        tryToPurchase(this, "premium_year", activity);
    }

    @Override
    public void onCloseClick() {
        executeBounded(new IndexedViewAction(19));
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        SubscriptionHelper.updateSkuDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

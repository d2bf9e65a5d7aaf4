/*
 * Server contract for payments. validate sends one Play Billing Purchase, and cancelSubscription
 * takes no arguments. Each answers once through a Single, which reports failure through onError
 * instead of a response.
 */
package com.evroren.recradio.data.source.remote;

import com.android.billingclient.api.Purchase;
import com.evroren.recradio.data.model.payment.PaymentValidationResponse;
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse;

import io.reactivex.Single;

/**
 * Purchase checks and subscription cancelling on the server.
 */
public interface IPaymentRemoteDataSource {

    Single<PaymentValidationResponse> validate(Purchase purchase);

    Single<CancelSubscriptionResponse> cancelSubscription();
}

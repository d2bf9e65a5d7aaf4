/*
 * Sends billing requests to the server through the PaymentApi service from ApiClient and returns
 * RxJava Singles. No scheduler is set here, so callers choose the threads.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.android.billingclient.api.Purchase
import com.evroren.recradio.data.model.payment.PaymentValidationResponse
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PaymentApi
import com.evroren.recradio.data.source.remote.IPaymentRemoteDataSource

import io.reactivex.Single

object RetrofitPaymentDataSource : IPaymentRemoteDataSource {
    override fun validate(purchase: Purchase): Single<PaymentValidationResponse> =
        ApiClient.getService(PaymentApi::class.java).validate(purchase.originalJson)
    
    override fun cancelSubscription(): Single<CancelSubscriptionResponse>  =
        ApiClient.getService(PaymentApi::class.java).cancelSubscription()
    }

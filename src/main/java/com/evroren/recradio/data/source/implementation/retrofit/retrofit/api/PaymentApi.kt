/*
 * Retrofit calls for paid subscriptions: validate sends one purchase as the purchase form field
 * and emits the server's validation result, and cancelSubscription posts with no parameters and
 * emits the cancellation result.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.payment.PaymentValidationResponse
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentApi {

    /**
     * purchase is the billing library's original JSON of the purchase.
     */
    @FormUrlEncoded
    @POST("payment/validate/")
    fun validate(@Field("purchase") purchase: String): Single<PaymentValidationResponse>

    @POST("payment/cancel/")
    fun cancelSubscription(): Single<CancelSubscriptionResponse>
}

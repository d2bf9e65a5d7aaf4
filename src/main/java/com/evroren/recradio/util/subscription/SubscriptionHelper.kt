package com.evroren.recradio.util.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.evroren.recradio.App
import com.evroren.recradio.billing.BillingManager
import com.evroren.recradio.data.model.sku.SkuData
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.room.room.implementation.sku.SkuDataRepository

/**
 * Premium comes from the signed-in user that the backend validated; without a session there is
 * none.
 */
object SubscriptionHelper {

    /**
     * The subscriptions the premium screen sells.
     */
    private val SKUS = listOf("premium_month", "premium_year")

    @JvmStatic
    fun isPremium(): Boolean = SessionService.getSession()?.user?.isPremium == true

    /**
     * Asks the store for the premium subscriptions and keeps what it offers in Room as SkuData,
     * where the premium screen reads the prices. A failed query leaves the stored data alone.
     */
    @JvmStatic
    fun updateSkuDatas() {
        BillingManager.getInstance().connect(object : BillingManager.ConnectListener {
            override fun connected(billingManager: BillingManager) {
                val products = SKUS.map { sku ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
                billingManager.querySkuDetailsAsync(products) { billingResult, details ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        SkuDataRepository(App.context).replace(details.map { it.toSkuData() })
                    }
                }
            }

            override fun disconnected() {}
        })
    }

    private fun ProductDetails.toSkuData(): SkuData = SkuData(
        productId,
        description,
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: "",
        title,
        productType,
    )
}

package com.evroren.recradio.data.model.advertisement

import com.google.gson.annotations.SerializedName

/**
 * The backend's ad settings. Intervals and periods are in seconds; a missing key reads as 0 or
 * false.
 */
data class AdvertisementResponse(
    @SerializedName("result")
    val result: Settings?
) {
    data class Settings(
        @SerializedName("show_preroll")
        val showPreroll: Boolean,
        @SerializedName("show_midroll")
        val showMidroll: Boolean,
        @SerializedName("show_dtfm")
        val showDtfm: Boolean,
        @SerializedName("preroll_interval")
        val prerollInterval: Long,
        @SerializedName("first_midroll_interval")
        val firstMidrollInterval: Long,
        @SerializedName("other_midroll_interval")
        val otherMidrollInterval: Long,
        @SerializedName("first_launch_ad_interval")
        val firstLaunchAdInterval: Long,
        /** Seconds after the first launch before the interstitial may load. */
        @SerializedName("ad_period")
        val adPeriod: Long,
        /** Milliseconds after the first launch before the interstitial may show. */
        @SerializedName("date_ad_skipped")
        val dateAdSkipped: Long,
    )
}

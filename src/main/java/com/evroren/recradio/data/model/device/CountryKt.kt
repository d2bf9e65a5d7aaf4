/*
 * Maps the country of the device's first configured locale onto the two-value Country enum, or the
 * telephony network country when that locale country is null or empty. JvmName fixes the class
 * name that Java callers use for these top-level functions.
 */
@file:JvmName("CountryKt")

package com.evroren.recradio.data.model.device

import android.content.Context
import android.telephony.TelephonyManager

import timber.log.Timber

/**
 * Detects current user country.
 */
fun Context.getCountry(): Country {
    var userCountry: String? = null

    resources.configuration.locales.get(0)?.let { locale ->
        userCountry = locale.country
    }
    Timber.d("userCountry: $userCountry")

    val country: Country
    // Fall back to the network country when the locale has none.
    if (userCountry.isNullOrEmpty()) {
        // This is null if the service is missing or is not a TelephonyManager; a null receiver
        // never equals "RU", so the result falls to Other.
        val countryCodeValue =
            (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkCountryIso
        country = when {
            countryCodeValue.equals("RU", ignoreCase = true) -> Country.Russia
            else -> Country.Other
        }
    } else {
        country = when {
            userCountry == "RU" -> Country.Russia
            else -> Country.Other
        }
    }

    return country
}

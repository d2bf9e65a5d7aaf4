package com.evroren.recradio.data.model.device

/**
 * Only two outcomes: every country code except "RU" (exact for the locale, any case for the
 * network) is Other.
 */
enum class Country {
    Russia,
    Other
}

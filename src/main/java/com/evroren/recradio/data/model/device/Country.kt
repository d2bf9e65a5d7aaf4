package com.evroren.recradio.data.model.device

/**
 * Only two outcomes: every country code except exact "RU" is Other.
 */
enum class Country {
    Russia,
    Other
}

/*
 * Declares one callback, adsRemoteDataLoaded, which takes a Long named adPeriodSecond.
 */
package com.evroren.recradio.util

interface AdInterface {

    fun adsRemoteDataLoaded(adPeriodSecond: Long)
}

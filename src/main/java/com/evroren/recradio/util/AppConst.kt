/*
 * Holds one compile-time constant, ITEM_CACHE_SIZE, which is set to 2.
 */
package com.evroren.recradio.util

object AppConst {

    const val ITEM_CACHE_SIZE = 2
}

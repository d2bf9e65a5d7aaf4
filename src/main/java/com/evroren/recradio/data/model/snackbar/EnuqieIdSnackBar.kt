/*
 * Fixed integer ids for snackbar kinds; SERVICE_INFO jumps to 10.
 */
package com.evroren.recradio.data.model.snackbar

enum class EnuqieIdSnackBar(val id: Int) {
    CHANNEL(0),
    TRACK(1),
    PODCAST(2),
    PODCASTS_TRACK(3),
    RECORDS(4),
    SERVICE_INFO(10)
}

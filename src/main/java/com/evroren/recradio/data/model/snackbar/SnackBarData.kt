/*
 * Pairs the text shown in a snackbar with an integer identifier.
 */
package com.evroren.recradio.data.model.snackbar

data class SnackBarData(
    val id: Int,
    val text: String
)

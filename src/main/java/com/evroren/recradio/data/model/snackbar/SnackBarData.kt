/*
 * Pairs a snackbar's integer id with the text it shows.
 */
package com.evroren.recradio.data.model.snackbar

data class SnackBarData (
    val id: Int,
    val text: String
)

/*
 * Fixed integer ids for snackbar kinds; SERVICE_INFO takes 10, so ids 5 through 9 are unused.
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

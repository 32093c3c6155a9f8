/*
 * Pairs each kind of ad placement with the numeric player id sent in its ad request.
 */
package com.evroren.recradio.ad.pelrorio

enum class PelrorioAdmanType(val playerId: Int) {
    RADIO(80571), PODCAST(80573)
}

/*
 * Each constant holds the player id that is sent in its ad request.
 */
package com.evroren.recradio.ad.player.pelrorio

enum class PelrorioAdmanType (val playerId: Int){
    RADIO(80571),
    PODCAST(80573)
}

/*
 * The two outcomes AdapterService reports: ADD from the non-active list, REMOVE from the active
 * list.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

enum class ServiceStatus {
    ADD, REMOVE
}

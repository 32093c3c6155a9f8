/*
 * Receives the ADD or REMOVE choice and the entity that AdapterService removed.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

interface OnUpdateRecyclerView {
    fun onUpdate(behavior: ServiceStatus, item: ItemServiceEntity)
}

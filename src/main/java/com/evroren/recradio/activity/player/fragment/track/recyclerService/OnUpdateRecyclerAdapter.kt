/*
 * Declares a single callback with no arguments, onUpdate, for implementers to handle.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

interface OnUpdateRecyclerAdapter {
    fun onUpdate()
}

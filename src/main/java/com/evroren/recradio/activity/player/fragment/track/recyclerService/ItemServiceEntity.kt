/*
 * Describes one music service: lookup id, display title, icon resource, and search action.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

import com.mobsandgeeks.saripaar.annotation.NotEmpty

data class ItemServiceEntity(
        val id: Int,
        @NotEmpty val title: String,
        val icon: Int,
        var action: String
)

/*
 * Turns service ids into entities, in input order. Null or unknown ids are dropped, and repeated
 * ids repeat the entity.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

import java.util.ArrayList

fun getByValue(item: ArrayList<Int?>) = run {
    val list = ArrayList<ItemServiceEntity>()
    item.forEach { i ->
        ItemServicesItems.values().forEach { items ->
            if (i == items.item.id) {
                list.add(items.item)
            }
        }
    }
    return@run list
}

package com.evroren.recradio.recycler.item

import unnamed.BaseItem

class NativeAdItem(
    val listener: Listener
) : BaseItem(null) {

    interface Listener {
        fun click(item: NativeAdItem)
    }
}

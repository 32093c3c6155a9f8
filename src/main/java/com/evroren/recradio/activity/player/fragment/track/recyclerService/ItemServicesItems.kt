/*
 * The fixed set of services with ids 0 to 5, which getByValue matches against. Each action is a
 * search URL prefix that AdapterServiceBottom hands to IntentHelper.openService. The entities are
 * single shared instances, so changing the mutable action affects every list that holds them.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

import com.evroren.recradio.R

enum class ItemServicesItems(val item :ItemServiceEntity) {
        YANDEX(ItemServiceEntity(0,"Yandex Music", R.drawable.yandex,"https://music.yandex.ru/search?text=")),
        VKONTAKTE( ItemServiceEntity(1,"VKontakte", R.drawable.ic_vk,"https://m.vk.com/audios0?q=")),
        SPOTIFY(ItemServiceEntity(2,"Spotify", R.drawable.ic_spotify,"https://open.spotify.com/search/")),
        DEEZER(ItemServiceEntity(3,"Deezer", R.drawable.ic_deezer,"https://www.deezer.com/search/addNameTrackHere/track")),
        YOUTUBE(ItemServiceEntity(4,"Youtube Music", R.drawable.ic_youtube,"https://music.youtube.com/search?q=")),
        APPLE(ItemServiceEntity(5,"Apple Music", R.drawable.ic_apple,"https://music.apple.com/us/search?term=")),

}

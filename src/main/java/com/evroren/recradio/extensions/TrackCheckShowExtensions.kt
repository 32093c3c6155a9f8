package com.evroren.recradio.extensions

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.station.RecentlyListenedTrack

/**
 * The ids sent to the server, which answers with those of the tracks to hide.
 */
fun mapToIds(tracks: List<BaseTrackPlaylistUnit>): List<Int> = tracks.map { it.id.toInt() }

/**
 * Drops the tracks whose ids the server asked to hide, keeping the order of the rest.
 */
fun <T : BaseTrackPlaylistUnit> exclude(tracks: List<T>, hiddenIds: List<Long>): List<T> =
        tracks.filter { it.id !in hiddenIds }

fun excludeRecently(tracks: List<RecentlyListenedTrack>, hiddenIds: List<Long>): List<RecentlyListenedTrack> =
        exclude(tracks, hiddenIds)

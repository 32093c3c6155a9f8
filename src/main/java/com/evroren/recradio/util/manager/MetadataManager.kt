package com.evroren.recradio.util.manager

import com.evroren.recradio.data.model.meta.CurrentTrack
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitMetaDataSource
import com.evroren.recradio.play.PlayHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Now playing: each new title in the stream of the current station loads the meta API, whose entry
 * for that station becomes the current track.
 */
object MetadataManager {

    private const val STATION_PART = "stations"
    private const val META_PART = "now"

    private lateinit var scope: CoroutineScope
    private var currentTrack: CurrentTrack? = null
    private val listeners: MutableSet<Listener> = HashSet()

    @JvmStatic
    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    @JvmStatic
    fun getCurrentTrack(): CurrentTrack? = currentTrack

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Titles of a stream that is no longer the current station's are ignored.
     */
    @JvmStatic
    fun loadMetadata(streamUrl: String, streamTitle: String?) {
        val station = PlayHelper.getInstance().currentStation as? Station ?: return
        if (station.mediaUrl != streamUrl) return
        Timber.v("MetadataManager: %s on %s", streamTitle, streamUrl)
        scope.launch {
            val track = try {
                RetrofitMetaDataSource.getMeta(STATION_PART, META_PART).result
                    .firstOrNull { it.id == station.id }
            } catch (e: Exception) {
                Timber.e(e)
                null
            } ?: return@launch
            if ((PlayHelper.getInstance().currentStation as? Station)?.mediaUrl != streamUrl) return@launch
            currentTrack = track
            listeners.forEach { it.onCurrentTrackChanged(track) }
        }
    }

    fun interface Listener {
        fun onCurrentTrackChanged(currentTrack: CurrentTrack)
    }
}

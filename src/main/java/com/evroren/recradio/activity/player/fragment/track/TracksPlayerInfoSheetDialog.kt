/*
 * A bottom sheet showing the current track's title, subtitle and thumbnail, plus the playlist name
 * when the track is a podcast episode. The track comes in through the secondary constructor.
 * onViewCreated fills the inflated layout from it and closes the sheet when none was set.
 */
package com.evroren.recradio.activity.player.fragment.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.R
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.util.ImageHelper

/**
 * Before the view is created, track must be assigned. onViewCreated reads it; a sheet made again by
 * the system (the screen turned) has none and closes.
 */
class TracksPlayerInfoSheetDialog() : BottomSheetDialogFragment() {
    /**
     * Read only in onViewCreated; replacing it after the view exists does not refresh the sheet.
     */
    lateinit var track: BaseTrackPlaylistUnit

    constructor(track: BaseTrackPlaylistUnit) : this() {
        this.track = track
    }

    /**
     * The sheet is styled with R.style.BottomSheetDialog in place of the default dialog theme.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_tracks_player_info_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated without the track would throw on first access to the lateinit
        // property, so it dismisses itself here.
        if (!::track.isInitialized) {
            dismiss()
            return
        }

        requireView().findViewById<AppCompatTextView>(R.id.dialogTracksPlayerInfoSheetTrackTitle).run {
            text = track.title
            // The selected state lets a TextView scroll as a marquee when its layout asks for
            // that, so long titles can be read in full.
            isSelected = true
        }

        requireView().findViewById<AppCompatTextView>(R.id.dialogTracksPlayerInfoSheetTrackSubtitle).run {
            text = track.subtitle
            isSelected = true
        }
        val thumbnail = requireView().findViewById<SimpleDraweeView>(
            R.id.dialogTracksPlayerInfoSheetTrackIcon
        )
        ImageHelper.loadImage(
            thumbnail,
            track.thumbnailUrl
        )

        // Other track types leave the info field with its layout default. The explicit casts are
        // needed because a mutable property cannot be smart cast after an is check.
        if (track is PodcastTrack) {
            requireView().findViewById<AppCompatTextView>(
                R.id.dialogTracksPlayerInfoSheetTrackInfo
            ).run {
                text = (track as PodcastTrack).playlist
            }
        } else if (track is FavoritePodcastTrack) {
            requireView().findViewById<AppCompatTextView>(
                R.id.dialogTracksPlayerInfoSheetTrackInfo
            ).run {
                text = (track as FavoritePodcastTrack).playlist
            }
        }
    }

    companion object {
        const val TAG = "TrackPlayerInfoSheetDialog"
    }
}

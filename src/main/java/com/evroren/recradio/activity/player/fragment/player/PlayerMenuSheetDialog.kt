/*
 * Builds a bottom sheet of actions for the station being played and, if one was set, for its
 * current track. The caller creates the sheet with the station, then calls setTrack and the two
 * click setters before the view is created, because onCreateView reads these fields only once.
 * Copy and share are done here through IntentHelper, while favourite and history are handed back
 * to the caller's callbacks. The favourite row's label and icon come from the station's isFavorite
 * flag at the moment the view is built.
 */
package com.evroren.recradio.activity.player.fragment.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evroren.recradio.R
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.databinding.DialogPlayerMenuSheetBinding
import com.evroren.recradio.util.IntentHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Menu of the station player: the track that plays now (copy, share) and the station (favourite,
 * history, share). Each action closes the sheet first.
 */
class PlayerMenuSheetDialog() : BottomSheetDialogFragment() {

    /**
     * Only the secondary constructor sets this; the no-argument constructor leaves it null, and
     * onCreateView treats that as a sheet to dismiss.
     */
    private var station: Station? = null
    private var track: BaseTrackPlaylistUnit? = null
    private var onChannelHistoryClicked: (() -> Unit)? = null
    private var onFavoriteClicked: (() -> Unit)? = null

    constructor(station: Station) : this() {
        this.station = station
    }

    /**
     * A null track hides every track row; the call must come before the view is created to have
     * any effect.
     */
    fun setTrack(track: BaseTrackPlaylistUnit?) {
        this.track = track
    }

    fun setOnChannelHistoryClicked(onChannelHistoryClicked: () -> Unit) {
        this.onChannelHistoryClicked = onChannelHistoryClicked
    }

    fun setOnFavoriteClicked(onFavoriteClicked: () -> Unit) {
        this.onFavoriteClicked = onFavoriteClicked
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPlayerMenuSheetBinding.inflate(inflater, container, false)
        val station = this.station
        // A sheet restored without its station has nothing to act on.
        if (station == null) {
            dismiss()
            return binding.root
        }
        val track = this.track
        if (track == null) {
            // Without a track only the station part stays.
            for (trackView in listOf(binding.trackContainer, binding.dialogPlayerMenuSheetTrackCopy, binding.dialogPlayerCopy,
                    binding.dialogPlayerMenuSheetTrackShare, binding.dialogTracksMenuSheetTrackShareDivider)) {
                trackView.visibility = View.GONE
            }
        } else {
            binding.dialogPlayerMenuSheetTrackTitle.text = track.title
            binding.dialogPlayerMenuSheetTrackSubtitle.text = track.subtitle
            binding.dialogPlayerMenuSheetTrackCopy.setOnClickListener {
                dismiss()
                // The copied text joins title and subtitle with a dash, so a title Song and a
                // subtitle Artist give "Song - Artist".
                IntentHelper.copy(requireActivity(), track.title + " - " + track.subtitle)
            }
            binding.dialogPlayerMenuSheetTrackShare.setOnClickListener {
                dismiss()
                IntentHelper.share(requireActivity(), track.getShareString(requireContext()))
            }
        }
        // An existing favourite gets the remove label and icon, so the same row works as a toggle.
        if (station.isFavorite) {
            binding.dialogPlayerMenuSheetChannelFavoriteTitle.setText(R.string.radio_bottom_sheet_channel_favorite_remove)
            binding.dialogPlayerMenuSheetChannelFavoriteIcon.setImageResource(R.drawable.ic_station_favorite_remove)
        } else {
            binding.dialogPlayerMenuSheetChannelFavoriteTitle.setText(R.string.radio_bottom_sheet_channel_favorite)
            binding.dialogPlayerMenuSheetChannelFavoriteIcon.setImageResource(R.drawable.ic_station_favorite)
        }
        binding.dialogPlayerMenuSheetChannelFavorite.setOnClickListener {
            dismiss()
            // If no callback was set, the tap only closes the sheet.
            onFavoriteClicked?.invoke()
        }
        binding.dialogPlayerMenuSheetChannelHistory.setOnClickListener {
            dismiss()
            onChannelHistoryClicked?.invoke()
        }
        binding.dialogPlayerMenuSheetChannelShare.setOnClickListener {
            dismiss()
            // The share text is the share_template_channel string filled in with the station's
            // title.
            IntentHelper.share(requireActivity(), getString(R.string.share_template_channel, station.title))
        }
        return binding.root
    }
}

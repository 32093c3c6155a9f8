/*
 * Builds the station sheet from values set on the instance before show: the station, the list to
 * queue it in, whether to offer sorting, and two callbacks. onCreateView fills the title, the gray
 * icon and the play and favourite rows from the station's state at that moment, then attaches one
 * listener per row. Play, pause and share are handled here through PlayHelper and IntentHelper.
 * Favourite and sort are left to whichever callbacks the caller set.
 */
package com.evroren.recradio.activity.main.fragment.radios.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evroren.recradio.R
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.ImageHelper
import com.evroren.recradio.util.IntentHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet of one station: play or pause it within the given list, add it to or remove it from
 * the favourites, share it, sort the list where that is offered. Each action closes the sheet
 * first.
 */
class RadiosStationSheetDialog : BottomSheetDialogFragment() {

    /**
     * These fields live only in the instance, not in the fragment arguments, so a sheet the system
     * recreates starts with none of them set.
     */
    private var station: Station? = null
    private var stations: List<Station> = emptyList()
    private var showSortOption = false
    private var onFavoriteClicked: ((Station) -> Unit)? = null
    private var onSortClicked: (() -> Unit)? = null

    fun setStation(station: Station) {
        this.station = station
    }

    fun setStations(stations: List<Station>) {
        this.stations = stations
    }

    fun setShowSortOption(showSortOption: Boolean) {
        this.showSortOption = showSortOption
    }

    fun setOnFavoriteClicked(onFavoriteClicked: (Station) -> Unit) {
        this.onFavoriteClicked = onFavoriteClicked
    }

    fun setOnSortClicked(onSortClicked: () -> Unit) {
        this.onSortClicked = onSortClicked
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_station_sheet, container, false)
        val station = this.station
        // A sheet restored without its station has nothing to act on.
        if (station == null) {
            dismiss()
            return view
        }
        view.findViewById<TextView>(R.id.dialogStationSheetStationName).text = station.title
        ImageHelper.loadImage(view.findViewById<SimpleDraweeView>(R.id.dialogStationSheetStationIcon), station.iconGray)

        // The playing state is read once here, and the label, the icon and the click action all
        // use this snapshot. The sheet therefore does not follow playback changes while it is
        // open.
        val playing = PlayHelper.getInstance().isPlaying(station)
        view.findViewById<TextView>(R.id.dialogStationSheetStationPlayTitle)
                .setText(if (playing) R.string.radio_bottom_sheet_pause else R.string.radio_bottom_sheet_play)
        view.findViewById<ImageView>(R.id.dialogStationSheetStationPlayIcon)
                .setImageResource(if (playing) R.drawable.ic_station_pause else R.drawable.ic_station_play)
        view.findViewById<View>(R.id.dialogStationSheetStationPlay).setOnClickListener {
            dismiss()
            if (playing) {
                PlayHelper.getInstance().pause()
            } else {
                // An empty list still gives PlayHelper a queue holding the station alone.
                PlayHelper.getInstance().play(station, if (stations.isEmpty()) listOf(station) else stations)
            }
        }

        view.findViewById<TextView>(R.id.dialogStationSheetStationFavoriteTitle)
                .setText(if (station.isFavorite) R.string.radio_bottom_sheet_favorite_remove else R.string.radio_bottom_sheet_favorite)
        view.findViewById<ImageView>(R.id.dialogStationSheetStationFavoriteIcon)
                .setImageResource(if (station.isFavorite) R.drawable.ic_station_favorite_remove else R.drawable.ic_station_favorite)
        view.findViewById<View>(R.id.dialogStationSheetStationFavorite).setOnClickListener {
            dismiss()
            // With no callback set, this row only closes the sheet.
            onFavoriteClicked?.invoke(station)
        }

        view.findViewById<View>(R.id.dialogStationSheetStationShare).setOnClickListener {
            dismiss()
            // The shared text comes from the share_template_channel string filled with the station
            // title.
            IntentHelper.share(requireActivity(), getString(R.string.share_template_channel, station.title))
        }

        // The sort row and its divider are shown or hidden together. RadiosPageFragment turns them
        // off and sets no sort callback.
        val sortVisibility = if (showSortOption) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.dialogStationSheetStationSort).visibility = sortVisibility
        view.findViewById<View>(R.id.dialogStationSheetStationSort).setOnClickListener {
            dismiss()
            onSortClicked?.invoke()
        }
        view.findViewById<View>(R.id.dialogStationSheetStationSortDivider).visibility = sortVisibility
        return view
    }
}

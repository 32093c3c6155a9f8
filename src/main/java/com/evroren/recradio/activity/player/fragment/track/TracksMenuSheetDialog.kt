/*
 * Shows a bottom sheet of actions for one track: play or pause, favorite, copy, share or remove,
 * plus a list of music services read from preferences. The caller sets the track and the three
 * click lambdas before the sheet's view is created. onViewCreated then fills the header, shows or
 * hides rows by the track's runtime type, and wires each row so it dismisses the sheet before
 * acting. Play, favorite and delete run the caller's lambdas, while copy and share go through
 * IntentHelper. The service sheet opened from the edit row calls onUpdate, which rebuilds the
 * services list.
 */
package com.evroren.recradio.activity.player.fragment.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.R
import com.evroren.recradio.activity.player.fragment.track.recyclerService.AdapterServiceBottom
import com.evroren.recradio.activity.player.fragment.track.recyclerService.ItemServiceEntity
import com.evroren.recradio.activity.player.fragment.track.recyclerService.getByValue
import com.evroren.recradio.activity.player.fragment.track.recyclerService.OnUpdateRecyclerAdapter
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.data.model.station.FavoriteTrack
import com.evroren.recradio.data.model.station.RecentlyListenedTrack
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.ImageHelper
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PrefsHelper
import kotlinx.android.synthetic.main.dialog_tracks_menu_sheet.view.*

import java.util.ArrayList

/**
 * Implementing OnUpdateRecyclerAdapter lets the ServiceBottomSheet opened below hand this sheet
 * back as its listener and have it rebuild the services list.
 */
class TracksMenuSheetDialog : BottomSheetDialogFragment(), OnUpdateRecyclerAdapter {

    companion object {
        const val TAG = "TrackPlayerMenuSheetDialog"
    }

    /**
     * A null lambda is allowed: the matching row then only dismisses the sheet.
     */
    var onPlayClicked: (() -> Unit)? = null
    var onFavoriteClicked: (() -> Unit)? = null
    var onDeleteClicked: (() -> Unit)? = null
    /**
     * Must be assigned before the view is created, otherwise onViewCreated dismisses the sheet at
     * once.
     */
    lateinit var track: BaseTrackPlaylistUnit

    // The setter forms that the Kotlin callers use next to the properties.
    @JvmName("applyTrack")
    fun setTrack(track: BaseTrackPlaylistUnit) {
        this.track = track
    }

    /**
     * As with the track setter, the JVM name is changed because the property onPlayClicked already
     * produces a setOnPlayClicked method with a function-type parameter, and the two would
     * otherwise clash.
     */
    @JvmName("applyOnPlayClicked")
    fun setOnPlayClicked(onPlayClicked: () -> Unit) {
        this.onPlayClicked = onPlayClicked
    }

    @JvmName("applyOnFavoriteClicked")
    fun setOnFavoriteClicked(onFavoriteClicked: () -> Unit) {
        this.onFavoriteClicked = onFavoriteClicked
    }

    @JvmName("applyOnDeleteClicked")
    fun setOnDeleteClicked(onDeleteClicked: () -> Unit) {
        this.onDeleteClicked = onDeleteClicked
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, because the dialog attaches the returned view to its own window.
        return inflater.inflate(R.layout.dialog_tracks_menu_sheet, container, false)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (the screen turned), the sheet has neither its track nor its
        // actions, so it closes.
        if (!::track.isInitialized) {
            dismiss()
            return
        }

        // Runs before the type branches below, so the adapter is set even when a branch then hides
        // the recycler view.
        initMusicServices()
        // Selecting the title and subtitle lets a TextView with marquee ellipsizing scroll its
        // text, if the layout sets that up.
        requireView().dialogTracksPlayerMenuSheetTrackTitle.text = track.title
        requireView().dialogTracksPlayerMenuSheetTrackTitle.isSelected = true
        requireView().dialogTracksPlayerMenuSheetTrackSubtitle.text = track.subtitle
        requireView().dialogTracksPlayerMenuSheetTrackSubtitle.isSelected = true
        ImageHelper.loadImage(
            requireView().dialogTracksPlayerMenuSheetTrackIcon,
            track.thumbnailUrl
        )
        // Remove and share depend only on whether the track is a Record, and none of the branches
        // below touch those rows.
        updateRemoveAndShareRows()
        val playHelper = PlayHelper.getInstance()
        // Only the paused state is written, because the freshly inflated layout already shows the
        // play label and icon.
        if (playHelper.isPlaying(track)) {
            requireView().dialogTracksPlayerMenuSheetTrackPlayTitle.text =
                getString(R.string.radio_bottom_sheet_pause)
            requireView().dialogTracksPlayerMenuSheetTrackPlayIcon
                .setImageResource(R.drawable.ic_station_pause)
        }
        // Branch order matters: a track matching an earlier branch never reaches a later one, so a
        // PodcastTrack keeps its play row even if it also implements IFavoritablePlaylistUnit.
        if (track is RecentlyListenedTrack) {
            requireView().dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility = View.VISIBLE
            requireView().dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.VISIBLE
            requireView().dialogPlayerMenuSheetTrackCopy.visibility = View.VISIBLE
            requireView().dialogPlayerCopy.visibility = View.VISIBLE
            updateFavoriteRow()
        } else if (track is FavoriteTrack) {
            requireView().dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility = View.VISIBLE
            requireView().dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.VISIBLE
            requireView().dialogPlayerMenuSheetTrackCopy.visibility = View.VISIBLE
            requireView().dialogPlayerCopy.visibility = View.VISIBLE
            updateFavoriteRow()
        } else if (track is PodcastTrack) {
            requireView().dialogPlayerMenuSheetTrackEdit.visibility = View.GONE
            requireView().recyclerView.visibility = View.GONE
            updateFavoriteRow()
        } else if (track is IFavoritablePlaylistUnit) {
            // In this branch the favorite row is hidden. updateFavoriteRow only sets its text and
            // icon, and never shows the row again.
            requireView().dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackPlay.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackPlayDivider.visibility = View.GONE
            updateFavoriteRow()
        } else {
            // Tracks reaching this branch are not IFavoritablePlaylistUnit, so the cast in
            // updateFavoriteRow throws, and its catch hides the favorite row and divider.
            requireView().dialogPlayerCopy.visibility = View.GONE
            requireView().dialogPlayerMenuSheetTrackCopy.visibility = View.GONE
            requireView().dialogPlayerMenuSheetTrackEdit.visibility = View.GONE
            requireView().recyclerView.visibility = View.GONE
            // Looked up first because the layout may lack this view; without the check the
            // synthetic accessor would give null and setting its visibility would throw.
            if(requireView().findViewById<RelativeLayout>(R.id.dialogPlayerMenuSheetTrackEdit1) != null) {
                requireView().dialogPlayerMenuSheetTrackEdit1.visibility = View.GONE
            }

            updateFavoriteRow()
        }
        requireView().dialogPlayerMenuSheetTrackCopy.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                dismiss()
                // The copied text is title and subtitle with "(Record Mix)" removed, joined by " -
                // ", so "Song(Record Mix)" and "Band" become "Song - Band".
                IntentHelper.copy(
                    requireActivity(),
                    track.title?.replace("(Record Mix)","") + " - " +
                            track.subtitle?.replace("(Record Mix)","")
                )
            }
        })
        requireView().dialogTracksPlayerMenuSheetTrackPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The sheet is dismissed before the callback runs, so the callback acts with the
                // sheet already closing.
                dismiss()
                onPlayClicked?.invoke()
            }
        })
        requireView().dialogTracksPlayerMenuSheetTrackFavorite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                onFavoriteClicked?.invoke()
            }
        })
        requireView().dialogTracksPlayerMenuSheetTrackRemove.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                onDeleteClicked?.invoke()
            }
        })
        requireView().dialogTracksPlayerMenuSheetTrackShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                IntentHelper.share(
                    requireActivity(),
                    track.getShareString(requireContext())
                )
            }
        })

        // The same layout guard as above: the click listener is set only when the edit row exists.
        if(requireView().findViewById<RelativeLayout>(R.id.dialogPlayerMenuSheetTrackEdit) != null) {
            requireView().dialogPlayerMenuSheetTrackEdit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // This sheet is passed as the listener, so a change made in the service sheet
                    // comes back through onUpdate. It is shown in the parent fragment manager
                    // under this fragment's tag.
                    ServiceBottomSheet(this@TracksMenuSheetDialog).show(
                        parentFragmentManager,
                        tag
                    )
                }
            })
        }
    }
    private fun loadService(): ArrayList<ItemServiceEntity> {
        // The preference stored under SERVICE_ACTIVE is read again on every call and turned into
        // entities by getByValue, which is why onUpdate picks up fresh choices.
        return getByValue(PrefsHelper.loadServiceItems(context, "SERVICE_ACTIVE"))
    }
    private fun updateFavoriteRow() {
        try {
            // The cast throws for any track that does not implement IFavoritablePlaylistUnit. The
            // catch then hides the favorite row and divider instead of labelling them.
            if ((track as IFavoritablePlaylistUnit).isFavorite()) {
                requireView().dialogTracksPlayerMenuSheetTrackFavoriteTitle.text =
                    getString(R.string.radio_bottom_sheet_favorite_remove)
                requireView().dialogTracksPlayerMenuSheetTrackFavoriteIcon
                    .setImageResource(R.drawable.ic_station_favorite_remove)
            } else {
                requireView().dialogTracksPlayerMenuSheetTrackFavoriteTitle.text =
                    getString(R.string.radio_bottom_sheet_favorite)
                requireView().dialogTracksPlayerMenuSheetTrackFavoriteIcon
                    .setImageResource(R.drawable.ic_station_favorite)
            }
        } catch (exception: java.lang.Exception) {
            requireView().dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility = View.GONE
        }

    }

    private fun updateRemoveAndShareRows() {
        // A Record can be removed but not shared, and every other type can be shared but not
        // removed.
        if (track is Record) {
            requireView().dialogTracksPlayerMenuSheetTrackRemoveDivider.visibility = View.VISIBLE
            requireView().dialogTracksPlayerMenuSheetTrackRemove.visibility = View.VISIBLE
            requireView().dialogTracksPlayerMenuSheetTrackShareDivider.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackShare.visibility = View.GONE
        } else {
            requireView().dialogTracksPlayerMenuSheetTrackRemoveDivider.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackRemove.visibility = View.GONE
            requireView().dialogTracksPlayerMenuSheetTrackShareDivider.visibility = View.VISIBLE
            requireView().dialogTracksPlayerMenuSheetTrackShare.visibility = View.VISIBLE
        }
    }

    /**Music Services*/

    private fun initMusicServices() {

        val list = loadService()

        // A new adapter is built on each call rather than updating the old one, so rebuilding
        // always reflects the current preference list.
        requireView().recyclerView.adapter = AdapterServiceBottom(
            layoutInflater,
            list,
            track,
            requireActivity()
        )
    }

    /**
     * Called back from the service sheet so the adapter is rebuilt from the preferences as they
     * are now; a sheet whose view is already gone has nothing to rebuild.
     */
    override fun onUpdate() {
        // The service sheet can call back after this sheet has been dismissed and its view
        // destroyed, and requireView would then throw.
        if (view != null) initMusicServices()
    }
}

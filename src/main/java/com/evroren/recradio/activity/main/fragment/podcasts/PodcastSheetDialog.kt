/*
 * Bottom sheet for one podcast. It gets its podcast and favourite callback through setters before
 * it is shown. onCreateView fills in the name, the cover and the follow row from the podcast, then
 * wires the two rows. The follow row hands the podcast to the callback. Share fills a template
 * with the podcast name and passes the text to IntentHelper.
 */
package com.evroren.recradio.activity.main.fragment.podcasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evroren.recradio.R
import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.util.ImageHelper
import com.evroren.recradio.util.IntentHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet of one podcast: follow or unfollow it, share it. Each action closes the sheet first.
 */
class PodcastSheetDialog : BottomSheetDialogFragment() {

    /**
     * Held only in a field, not in the arguments, so it is null when the system makes the sheet
     * again from scratch.
     */
    private var podcast: Podcast? = null
    /**
     * When this is null, the follow row only closes the sheet, since the callback is invoked with
     * a safe call.
     */
    private var onFavoriteClicked: ((Podcast) -> Unit)? = null

    fun setPodcast(podcast: Podcast) {
        this.podcast = podcast
    }

    fun setOnFavoriteClicked(onFavoriteClicked: (Podcast) -> Unit) {
        this.onFavoriteClicked = onFavoriteClicked
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_podcast_sheet, container, false)
        // Copied to a local val so the non-null smart cast still holds inside the click lambdas
        // below.
        val podcast = this.podcast
        // A sheet restored without its podcast has nothing to act on.
        if (podcast == null) {
            dismiss()
            return view
        }
        view.findViewById<TextView>(R.id.dialogPodcastSheetPodcastName).text = podcast.name
        ImageHelper.loadImage(view.findViewById<SimpleDraweeView>(R.id.dialogPodcastSheetPodcastIcon), podcast.cover)
        // The label and the icon both show isFavorite as it is when the sheet opens. A tap closes
        // the sheet, so they are never redrawn after a toggle.
        view.findViewById<TextView>(R.id.dialogPodcastSheetPodcastFavoriteTitle)
                .setText(if (podcast.isFavorite) R.string.unfollow_podcast else R.string.follow_podcast)
        view.findViewById<ImageView>(R.id.dialogPodcastSheetPodcastFavoriteIcon)
                .setImageResource(if (podcast.isFavorite) R.drawable.ic_station_favorite_remove else R.drawable.ic_station_favorite)
        view.findViewById<View>(R.id.dialogPodcastSheetPodcastFavorite).setOnClickListener {
            dismiss()
            onFavoriteClicked?.invoke(podcast)
        }
        view.findViewById<View>(R.id.dialogPodcastSheetPodcastShare).setOnClickListener {
            dismiss()
            IntentHelper.share(requireActivity(), getString(R.string.share_template_podcast, podcast.name))
        }
        return view
    }
}

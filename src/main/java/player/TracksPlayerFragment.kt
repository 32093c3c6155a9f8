/*
 * Renders a track player: a ViewPager of track pages, a seek bar with a buffer strip, a title
 * block and a row of control buttons. Every tap, seek gesture and page swipe is passed to
 * TracksPlayerFragmentPresenter, and the presenter drives the screen back through the
 * TracksPlayerFragmentContract.View methods such as updateTracks, setSeekProgress and
 * updateTrackInfo. A PlayHelper listener, registered in onViewCreated and removed in
 * onDestroyView, switches the play button between its states and the loading spinner. Child views
 * are looked up lazily through requireView, so they may only be touched while the fragment has a
 * view.
 */
package player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evroren.recradio.R
import com.evroren.recradio.activity.player.PlayerActivity
import com.evroren.recradio.activity.player.clock.ClockSheetDialog
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentContract
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerPageTransformer
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerViewPagerHelper
import com.evroren.recradio.activity.player.fragment.track.page.TracksPlayerPageFragment
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.common.BaseFragment
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem
import com.evroren.recradio.util.BarsHeightHelper
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter
import timber.log.Timber

/**
 * Acts both as the presenter's view and as the shuffle callback target: the shuffle click hands
 * this fragment to the presenter, which reports the new state through onClickStateShuffle.
 */
class TracksPlayerFragment : BaseFragment<TracksPlayerFragmentPresenter>(),
    TracksPlayerFragmentContract.View, TracksPlayerFragmentPresenter.onCallBackShuffle {
    /**
     * Rebuilt from scratch on each updateTracks call; it stays null until the presenter delivers
     * the first track list.
     */
    var fragmentPagerAdapter: SimpleFragmentPagerAdapter? = null
    /**
     * Each view is found once, on first access, with no locking (LazyThreadSafetyMode.NONE), so
     * reads must stay on the main thread; requireView throws IllegalStateException if this runs
     * before the view exists.
     */
    val closeContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.close_container)
    }
    val viewPager: ViewPager by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.view_pager)
    }
    val viewPagerTouchBlocker: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.view_pager_touch_blocker)
    }
    val tracksPlayerTitleContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.track_title_container)
    }
    val adClick: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.ad_click)
    }
    val backgroundImage: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.background_image)
    }
    val close: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.close)
    }
    val footerContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.footer_container)
    }
    val shuffle: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.shuffle)
    }
    val repeat: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.repeat)
    }
    val clock: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.clock)
    }
    val info: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.info)
    }
    val favoriteContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.favorite_container)
    }
    val favoriteIcon: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.icon_favorite)
    }
    val favoriteText: TextView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.favorite_text)
    }
    val more: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.more)
    }
    val seekContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.seek_container)
    }
    val seekTimeContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.seek_time_container)
    }
    val seekCurrentTime: TextView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.seek_current_time)
    }
    val seekLeftTime: TextView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.seek_left_time)
    }
    val leftTime: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.left_time)
    }
    val rightTime: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.right_time)
    }
    /**
     * Max and progress are set by the presenter, and play() reads progress back as the position to
     * start from.
     */
    val seekBar: AppCompatSeekBar by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.seek_bar)
    }
    /**
     * Drawn at a fraction of its width through scaleX in setSeekBuffer; onViewCreated pins pivotX
     * to 0 so it grows from the left edge.
     */
    val seekBuffer: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.seek_buffer)
    }
    val playerHolder: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.player_holder)
    }
    val progressBar: View by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById(R.id.progressBar)
    }
    /**
     * Created in setupTracksPlayerTitleContainer and told to release its item in onDestroyView.
     */
    private var tracksPlayerTitleHolder: TracksPlayerTitleHolder? = null

    override fun createPresenter(): TracksPlayerFragmentPresenter {
        return TracksPlayerFragmentPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_tracks_player
    }

    /**
     * Adds nothing to the base class; the layout comes from getLayout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top padding equals the status bar height, so the close button sits below the status
        // bar instead of under it.
        val statusBarHeight = BarsHeightHelper.getStatusBarHeight(requireActivity())
        closeContainer.setPadding(
            closeContainer.paddingLeft,
            statusBarHeight,
            closeContainer.paddingRight,
            closeContainer.paddingBottom
        )

        // Without a left pivot, scaling in setSeekBuffer would shrink the bar toward its centre.
        seekBuffer.pivotX = 0f

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int,
                fromUser: Boolean
            ) {
                // fromUser tells the presenter whether a change came from a drag or from
                // setSeekProgress.
                presenter?.seekProgressChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                presenter?.seekStartTrackingTouch(seekBar.progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter?.seekStopTrackingTouch(seekBar.progress)
            }
        })
        setupViewPager()
        setupTracksPlayerTitleContainer()
        // Paired with removeListener in onDestroyView, so the listener touches this fragment's
        // views only while they exist.
        PlayHelper.getInstance().addListener(listener)
        // Before any callback arrives, the selected state is made to match "not playing", the same
        // state the stop and pause callbacks set.
        if (!PlayHelper.getInstance().isPlaying()) {
            playerHolder.isSelected = true
        }

        adClick.setOnClickListener {
            presenter?.onAdClicked()
        }
        close.setOnClickListener {
            presenter?.onCloseClick()
        }
        shuffle.setOnClickListener {
            // Passes the fragment as the onCallBackShuffle receiver so the result comes back to
            // onClickStateShuffle.
            presenter?.onShuffleClick(this)
        }
        repeat.setOnClickListener {
            presenter?.onRepeatClick()
        }
        clock.setOnClickListener {
            presenter?.onClockClick()
        }
        info.setOnClickListener {
            presenter?.onInfoClick()
        }
        favoriteContainer.setOnClickListener {
            presenter?.onFavoriteClick()
        }
        more.setOnClickListener {
            presenter?.onMoreClick()
        }
        leftTime.setOnClickListener {
            presenter?.onLeftTimeClick()
        }
        rightTime.setOnClickListener {
            presenter?.onRightTimeClick()
        }
        playerHolder.setOnClickListener {
            Timber.v("onPlayButtonClicked called")
            presenter?.onPlayButtonClicked()
        }
    }

    /**
     * Pushes the title block below the cover: top margin = status bar + margin_tracks_player +
     * player_tracks_cover_height, e.g. 24 + 16 + 300 = 340 px, while the left, right and bottom
     * margins stay as laid out.
     */
    private fun setupTracksPlayerTitleContainer() {
        val bigMarginParams: ViewGroup.MarginLayoutParams =
            tracksPlayerTitleContainer.layoutParams as ViewGroup.MarginLayoutParams
        val smallMargin: Int = bigMarginParams.leftMargin
        val statusBarHeight: Int = BarsHeightHelper.getStatusBarHeight(requireActivity())
        val bigMargin = statusBarHeight + resources.getDimensionPixelSize(R.dimen.margin_tracks_player)
        bigMarginParams.setMargins(
            smallMargin, bigMargin + resources.getDimensionPixelSize(R.dimen.player_tracks_cover_height),
            bigMarginParams.rightMargin, bigMarginParams.bottomMargin
        )
        tracksPlayerTitleContainer.layoutParams = bigMarginParams
        // The holder wraps the container so later TracksPlayerTitleItem values can be bound to it.
        tracksPlayerTitleHolder = TracksPlayerTitleHolder(tracksPlayerTitleContainer)
    }

    /**
     * Side padding is the visible part of the neighbouring pages plus the page gap, truncated to
     * Int, e.g. 40.7 + 8.0 gives 48 px per side, so the pages next to the current one peek in. The
     * whole pager is then shifted up by margin_biggest + margin_small.
     */
    private fun setupViewPager() {
        val showPart = TracksPlayerViewPagerHelper.getShowPartFloat()
        val padding = (showPart + TracksPlayerViewPagerHelper.getPagePaddingFloat()).toInt()
        viewPager.setPadding(padding, 0, padding, viewPager.paddingBottom)
        viewPager.setPageTransformer(false, TracksPlayerPageTransformer())
        viewPager.translationY =
            -(resources.getDimensionPixelSize(R.dimen.margin_biggest) +
                    resources.getDimensionPixelSize(R.dimen.margin_small)).toFloat()
        viewPager.addOnPageChangeListener(pageChangeListener)
        // An empty listener makes the blocker clickable, so taps that land on it are consumed and
        // never reach what lies beneath.
        viewPagerTouchBlocker.setOnClickListener { }
    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty on purpose.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // The bounds check covers a tracks list shorter than the pager. A null entry (a
            // placeholder page) is skipped, so selecting it never reaches onTrackSelected.
            presenter?.getTracks()?.let {
                if (it.size > position)
                    it[position]?.let { track -> presenter?.onTrackSelected(track) }
            }

        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the title holder's item and stops PlayHelper callbacks before the view is gone.
        tracksPlayerTitleHolder?.onViewRecycled()
        PlayHelper.getInstance().removeListener(listener)
    }

    /**
     * Does nothing when the host activity is not a PlayerActivity.
     */
    override fun switchToStationPlayer() {
        (activity as? PlayerActivity)?.switchFragment()
    }

    override fun setSeekEnabled(enabled: Boolean) {
        seekBar.isEnabled = enabled
    }

    override fun setMaxSeekProgress(maxProgress: Long) {
        Timber.v("setMaxSeekProgress %s", maxProgress)
        // The presenter supplies the maximum as a Long, and the bar takes an Int.
        seekBar.max = maxProgress.toInt()
    }

    override fun setSeekProgress(progress: Int) {
        // Returns early when the bar already shows this value, so repeated position updates leave
        // it untouched.
        if (progress == seekBar.progress) {
            return
        }

        seekBar.progress = progress
    }

    override fun setSeekBuffer(percent: Float) {
        // The value is used directly as a scale, so 0.5 draws the buffer at half its laid-out
        // width, measured from the left.
        seekBuffer.scaleX = percent
    }

    override fun setLeftTimeText(text: String?) {
        seekLeftTime.text = text
    }

    override fun setCurrentTimeText(text: String?) {
        seekCurrentTime.text = text
    }

    /**
     * The page listener is detached around setCurrentItem because ViewPager fires onPageSelected
     * from inside that call. Without this, a position pushed by the presenter would come straight
     * back to it as onTrackSelected.
     */
    override fun setPlayTrack(position: Int) {
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.setCurrentItem(position, true)
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * The info button is shown only for podcast tracks, and the favorite control only for tracks
     * that can be favorited; its icon and label flip with isFavorite.
     */
    override fun updateTrackInfo(track: BaseTrackPlaylistUnit) {
        info.visibility = if (track is PodcastTrack) View.VISIBLE else View.GONE
        if (track is IFavoritablePlaylistUnit) {
            favoriteContainer.visibility = View.VISIBLE
            if (track.isFavorite) {
                favoriteIcon.setImageResource(R.drawable.ic_favourite_like_active)
                favoriteText.setText(R.string.remove_from_favorites_button)
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_favourite_like_inactive)
                favoriteText.setText(R.string.add_to_favorites_button)
            }
        } else {
            favoriteContainer.visibility = View.GONE
        }
    }

    override fun setTracksPlayerTitleItem(tracksPlayerTitleItem: TracksPlayerTitleItem?) {
        tracksPlayerTitleItem ?: run {
            // INVISIBLE rather than GONE keeps the block's space, so the layout below does not
            // jump.
            tracksPlayerTitleContainer.visibility = View.INVISIBLE
            return
        }
        tracksPlayerTitleContainer.visibility = View.VISIBLE
        tracksPlayerTitleHolder?.item = tracksPlayerTitleItem
    }

    override fun updateTracks(tracks: List<BaseTrackPlaylistUnit?>, position: Int) {
        // A fresh adapter replaces the old one on every update. Null entries get an empty page, and
        // their item id falls back to 0.
        fragmentPagerAdapter = object : SimpleFragmentPagerAdapter(childFragmentManager) {
            override fun getItemId(position: Int): Long {
                return tracks[position]?.getId() ?: 0
            }
        }
        // One page is added per list entry, nulls included, so pager positions match the list
        // indexes used in onPageSelected.
        for (trackPlaylistUnit in tracks) {
            if (trackPlaylistUnit != null) {
                fragmentPagerAdapter?.addFragment(
                    TracksPlayerPageFragment.newInstance(trackPlaylistUnit), null
                )
            } else {
                fragmentPagerAdapter?.addFragment(Fragment(), null)
            }
        }
        viewPager.adapter = fragmentPagerAdapter
        // Moving to the playing track through setPlayTrack keeps the listener from firing
        // onTrackSelected for this programmatic jump.
        setPlayTrack(position)
    }

    override fun setBackgroundImage(track: BaseTrackPlaylistUnit?) {
        // The thumbnail URL is read but not used for anything else here.
        track?.getThumbnailUrl()
    }

    override fun showInfoBottomSheet(track: PodcastTrack) {
        val sheetDialog = TracksPlayerInfoSheetDialog(track)
        // The tag names the dialog inside childFragmentManager.
        sheetDialog.show(childFragmentManager, "TrackPlayerInfoSheetDialog")
    }

    /**
     * The menu entries call the same presenter methods as the on-screen play and favorite buttons.
     * Delete is passed on only when the track is a Record and does nothing for other types.
     */
    override fun showMoreBottomSheet(track: BaseTrackPlaylistUnit) {
        val sheetDialog = TracksMenuSheetDialog()
        sheetDialog.track = track
        sheetDialog.onPlayClicked = {
            presenter?.onPlayButtonClicked()
        }
        sheetDialog.onFavoriteClicked = {
            presenter?.onFavoriteClick()
        }
        sheetDialog.onDeleteClicked = {
            (track as? Record)?.let { presenter?.onDeleteRecord(it) }
        }
        sheetDialog.show(childFragmentManager, "TrackPlayerMenuSheetDialog")
    }

    override fun setClockEnabled(enabled: Boolean) {
        // The selected state is what shows the sleep clock as on or off.
        clock.isSelected = enabled
    }

    override fun setRepeatEnabled(enabled: Boolean) {
        repeat.isSelected = enabled
    }

    override fun onClickStateShuffle(stateShuffle: Boolean) {
        // Called by the presenter after onShuffleClick, with the resulting shuffle state.
        shuffle.isSelected = stateShuffle
    }

    override fun showClockBottomSheet(track: BaseTrackPlaylistUnit?) {
        // A null track shows no dialog.
        track ?: return
        ClockSheetDialog.newInstance(track)
            .show(childFragmentManager, "ClockSheetDialog")
    }

    override fun showAdClickView(show: Boolean) {
        adClick.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openLoginActivity() {
        IntentHelper.openLoginActivity(requireActivity())
    }

    override fun closeFragment() {
        // Finishes the whole hosting activity, not just this fragment.
        activity?.finish()
    }

    override fun invokeOrAuthorise() {
        // Always goes straight to the login screen.
        openLoginActivity()
    }

    override fun pause() {
        presenter?.pause()
    }

    override fun play(track: BaseTrackPlaylistUnit) {
        // Playback starts from the seek bar's current progress, so a position dragged while paused
        // is kept.
        presenter?.play(track, seekBar.progress)
    }

    override fun openAd(adState: AdState) {
        IntentHelper.openAd(requireActivity(), adState)
    }

    companion object {
        fun newInstance(): TracksPlayerFragment {
            return TracksPlayerFragment()
        }
    }
    /**
     * Stop and pause mark the play button selected, and play clears that mark; all three show the
     * button and hide the spinner. Retrieving hides the button with INVISIBLE so the spinner can
     * take its place without a layout shift. The playingAd flag is not used.
     */
    private val listener: PlayHelper.Listener = object : PlayHelper.Listener {
        override fun stop(playingAd: Boolean) {
            playerHolder.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            playerHolder.isSelected = true
        }

        override fun play(item: BasePlaylistUnit, playingAd: Boolean) {
            playerHolder.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            playerHolder.isSelected = false
        }


        override fun pause(playingAd: Boolean) {
            playerHolder.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            playerHolder.isSelected = true
        }

        override fun retrieving() {
            playerHolder.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE

        }
    }
}

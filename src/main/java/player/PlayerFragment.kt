/*
 * Runs the station player screen: a horizontally paged set of stations with a matching title list
 * above it, a play button, record and clock controls, and a current-track panel. User actions are
 * forwarded to PlayerFragmentPresenter, and the presenter drives the screen back through the
 * contract methods, chiefly updateStations to build the pages and setPlayStation to move to a
 * station. Playback and ad events arrive through two listeners added to the PlayHelper singleton
 * in onViewCreated and removed in onDestroyView, so they are registered only while a view exists.
 * Swiping the pager reports the newly shown station to the presenter, while programmatic moves
 * detach that listener first.
 */
package player

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evroren.recradio.App
import com.evroren.recradio.R
import com.evroren.recradio.activity.player.PlayerActivity
import com.evroren.recradio.activity.player.clock.ClockSheetDialog
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter
import com.evroren.recradio.activity.player.fragment.player.PlayerMenuSheetDialog
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerPageTransformer
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.common.BaseFragment
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.adapter.UniversalAdapter
import com.evroren.recradio.recycler.holder.CurrentTrackHolder
import com.evroren.recradio.recycler.holder.PlayerTitleHolder
import com.evroren.recradio.recycler.item.CurrentTrackItem
import com.evroren.recradio.recycler.item.PlayerTitleItem
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PermissionsHelper
import com.evroren.recradio.util.PxDpConvertHelper
import com.evroren.recradio.util.manager.MetadataManager
import com.evroren.recradio.view.viewPager.ButtonClickListener
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter
import java.util.ArrayList
import timber.log.Timber
import unnamed.BaseItem

/**
 * Title items call back through onClickItem, and the pager adapter, which receives this fragment
 * as its ButtonClickListener, calls onButtonClicked; both end in the same favourite toggle.
 */
class PlayerFragment : BaseFragment<PlayerFragmentPresenter>(), PlayerFragmentContract.View, PlayerTitleItem.ISetOnPlayerTitleItem, ButtonClickListener {

    /**
     * Cancelled and cleared together in onDestroyView.
     */
    private var animatorSetCircle1: AnimatorSet? = null
    private var animatorSetCircle2: AnimatorSet? = null
    /**
     * Created over currentTrackContainer in onViewCreated, fed in setCurrentTrackItem and recycled
     * in onDestroyView; showMoreBottomSheet also checks whether it holds an item.
     */
    private var currentTrackHolder: CurrentTrackHolder? = null
    /**
     * Replaced on every updateStations call, with one page per station in the order of the list
     * passed in.
     */
    var fragmentPagerAdapter: SimpleFragmentPagerAdapter? = null
    /**
     * Index of the last page reported through onPageSelected; stays -1 until the first report.
     */
    private var currentPosition: Int = -1

    /**
     * Each view is looked up in the current view on every access. requireView() throws when no
     * view exists, so first access must come after onCreateView.
     */
    val closeContainer: View get() = run {
        requireView().findViewById<View>(R.id.close_container)
    }

    val viewPager: ViewPager get() = run {
        requireView().findViewById<ViewPager>(R.id.view_pager)
    }

    val titleRecycler: RecyclerView get() = run {
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
    }

    val newLabel: FrameLayout get() = run {
        requireView().findViewById<FrameLayout>(R.id.new_label)
    }

    val playButton: View get() = run {
        requireView().findViewById<View>(R.id.player_holder)
    }

    val currentTrackContainer: View get() = run {
        requireView().findViewById<View>(R.id.current_track_container)
    }

    val close: ImageView get() = run {
        requireView().findViewById<ImageView>(R.id.close)
    }

    val clock: ImageView get() = run {
        requireView().findViewById<ImageView>(R.id.clock)
    }

    val more: ImageView get() = run {
        requireView().findViewById<ImageView>(R.id.more)
    }

    val recordInActiveLayout: RelativeLayout get() = run {
        requireView().findViewById<RelativeLayout>(R.id.recordInActiveLayout)
    }

    val recordActiveLayout: RelativeLayout get() = run {
        requireView().findViewById<RelativeLayout>(R.id.recordActiveLayout)
    }

    val recordActiveText: AppCompatTextView get() = run {
        requireView().findViewById<AppCompatTextView>(R.id.recordActiveText)
    }

    val progressBar: View get() = run {
        requireView().findViewById<View>(R.id.progressBar)
    }

    /**
     * Detached in setPlayStation while the fragment moves the pager itself, so only user swipes
     * reach the presenter.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        // The check below fires every time page 0 rests at zero offset, so the presenter can be
        // told about station 0 more than once.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val activity = requireActivity()
            PxDpConvertHelper.getDeviceWidth(activity)
            // A settled first page is reported as selected
            if (positionOffset == 0.0f && positionOffsetPixels == 0 && position == 0) {
                onPageSelected(0)
            }
        }

        // The page index is applied to the playlist filtered down to Station items, so pages must
        // follow the order of stations in the playlist. For example, with a playlist of station A,
        // a non-station unit and station B, page 1 selects B. The position must be below the
        // number of stations, and with no playlist nothing is reported, though currentPosition is
        // still updated.
        override fun onPageSelected(position: Int) {
            currentPosition = position
            val list = ArrayList<BasePlaylistUnit>()
            val allItems = App.playlistManager.getAllItems()
            if (allItems != null) {
                for (unit in allItems) {
                    // A failure on one unit is logged and the loop goes on with the rest.
                    try {
                        if (unit is Station) {
                            list.add(unit)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                val presenter = getPresenter()
                if (presenter != null) {
                    presenter.onStationSelected(list[position] as Station, position)
                }
            }
        }
    }

    /**
     * An ad start passes false and an ad end passes true; a generic state change only matters
     * while an ad is actually playing.
     */
    private val adListener = object : PlayHelper.AdListener {
        override fun adFinished() {
            updateUI(true)
        }

        override fun adStarted() {
            updateUI(false)
        }

        override fun adStateWasChanged() {
            if (PlayHelper.getInstance().isPlayingAd()) {
                updateUI(false)
            }
        }
    }

    private val listener = object : PlayHelper.Listener {
        // Selected is true while paused or stopped and false while playing.
        override fun pause(playingAd: Boolean) {
            playButton.setVisibility(View.VISIBLE)
            progressBar.setVisibility(View.GONE)
            playButton.setSelected(true)
        }

        // An ad playing counts as the ad not being finished, so the ripple flag follows the kind
        // of content being played.
        override fun play(item: BasePlaylistUnit, playingAd: Boolean) {
            updateUI(!playingAd)
            playButton.setVisibility(View.VISIBLE)
            progressBar.setVisibility(View.GONE)
            playButton.setSelected(false)
        }

        // Swaps the play button for the progress bar; the next pause, play or stop restores the
        // button.
        override fun retrieving() {
            setRetrieving()
        }

        override fun stop(playingAd: Boolean) {
            playButton.setVisibility(View.VISIBLE)
            progressBar.setVisibility(View.GONE)
            playButton.setSelected(true)
        }
    }

    /**
     * A negative page margin of 15 percent of the screen width pulls neighbouring pages toward the
     * current one; on a 1080 px wide screen it is -162 px.
     */
    private fun getViewPagerMargin(): Int {
        return (getResources().getDisplayMetrics().widthPixels * (-0.15)).toInt()
    }

    /**
     * The holder needs the child fragment manager to host anything it shows inside the container.
     */
    private fun setupCurrentTrackContainer() {
        currentTrackHolder = CurrentTrackHolder(currentTrackContainer)
        currentTrackHolder!!.onFragmentManager(getChildFragmentManager())
    }

    /**
     * Adds the page listener once here; later code only removes and re-adds it around programmatic
     * moves.
     */
    private fun setupViewPager() {
        viewPager.setPageTransformer(false, TracksPlayerPageTransformer())
        viewPager.addOnPageChangeListener(pageChangeListener)
        setupViewPagerHeight()
    }

    /**
     * Makes the pager height 80 percent of the display width, for example 864 px on a 1080 px wide
     * display. The pager's layout params must be MarginLayoutParams or the cast fails.
     */
    private fun setupViewPagerHeight() {
        var metrics: DisplayMetrics = DisplayMetrics()
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics)
        var viewPagerHeight: Int = (metrics.widthPixels * 0.8).toInt()
        var params: ViewGroup.MarginLayoutParams = viewPager.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.height = viewPagerHeight
        viewPager.setLayoutParams(params)
    }

    private fun changeRippleVisible(isVisible: Boolean) {
    }

    /**
     * The flag is true when there is no ad state at all or the caller reports the ad as finished;
     * during an ad with no finish it is false.
     */
    private fun updateUI(adFinished: Boolean) {
        changeRippleVisible(PlayHelper.getInstance().getAdState() == null || adFinished)
    }

    private fun playRippleAnimation() {
    }

    /**
     * Setup order matters: the pager and the current-track holder are created before the listeners
     * are added, since listener callbacks touch those views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeRippleVisible(PlayHelper.getInstance().getAdState() == null)
        // Clears only the top padding of the close container and keeps the other three sides as
        // laid out.
        closeContainer.setPadding(closeContainer.getPaddingLeft(), 0, closeContainer.getPaddingRight(), closeContainer.getPaddingBottom())
        setupViewPager()
        setupCurrentTrackContainer()
        PlayHelper.getInstance().addAdListener(adListener)
        PlayHelper.getInstance().addListener(listener)
        // Sets the starting look to match the listener's rule that a selected button means not
        // playing.
        if (!PlayHelper.getInstance().isPlaying()) {
            playButton.setSelected(true)
        }
        playButton.setOnClickListener { onPlayButtonClick(it) }
        close.setOnClickListener { onCloseClick(it) }
        clock.setOnClickListener { onClockClick(it) }
        more.setOnClickListener { onMoreClick(it) }
        recordInActiveLayout.setOnClickListener { onRecClick(it) }
        recordActiveLayout.setOnClickListener { onRecActiveClick(it) }
    }

    private fun onCloseClick(view: View?) {
        if (getPresenter() != null) {
            getPresenter()!!.onCloseClick()
        }
    }

    private fun onClockClick(view: View?) {
        if (getPresenter() != null) {
            getPresenter()!!.onClockClick()
        }
    }

    private fun onMoreClick(view: View?) {
        if (getPresenter() != null) {
            getPresenter()!!.onMoreClick()
        }
    }

    private fun onPlayButtonClick(view: View?) {
        if (getPresenter() != null) {
            getPresenter()!!.onPlayButtonClick()
        }
    }

    /**
     * Both record layouts call the same presenter method, which decides whether to start or stop
     * recording.
     */
    private fun onRecActiveClick(view: View?) {
        if (getPresenter() != null) {
            getPresenter()!!.onRecClick()
        }
    }

    private fun onRecClick(view: View?) {
        if (getPresenter() != null) {
            getPresenter()!!.onRecClick()
        }
    }

    /**
     * The PlayHelper listeners must be removed here, because their callbacks read views through
     * requireView, which throws once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (animatorSetCircle1 != null) {
            if (animatorSetCircle1 != null) {
                animatorSetCircle1!!.cancel()
                animatorSetCircle1 = null
            }
            if (animatorSetCircle2 != null) {
                animatorSetCircle2!!.cancel()
                animatorSetCircle2 = null
            }
        }
        if (currentTrackHolder != null) {
            currentTrackHolder!!.onViewRecycled()
        }
        PlayHelper.getInstance().removeAdListener(adListener)
        PlayHelper.getInstance().removeListener(listener)
    }

    /**
     * Passes true, so the ripple flag is set whenever no ad state exists or this call is treated
     * as after an ad.
     */
    override fun updateRippleAnimation() {
        updateUI(true)
        if (getPresenter() != null && getPresenter()!!.isRipplePlaying()) {
            playRippleAnimation()
        }
    }

    /**
     * The page listener is off while the current item is set, so this call does not send the move
     * back to the presenter as a user selection; the title list is scrolled to the same position.
     */
    override fun setPlayStation(position: Int) {
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.setCurrentItem(position, true)
        viewPager.addOnPageChangeListener(pageChangeListener)
        titleRecycler.scrollToPosition(position)
    }

    /**
     * Builds a new adapter and a new title list on each call, one page fragment and one title item
     * per station in list order. Page ids come from the hash of each station's prefix, so stations
     * with the same prefix get the same id.
     */
    override fun updateStations(stations: List<Station>, position: Int) {
        var i: Int = 0
        fragmentPagerAdapter = object : SimpleFragmentPagerAdapter(getChildFragmentManager(), this) {
            private val mStationList: List<Station>

            init {
                mStationList = stations
            }

            override fun getItemId(index: Int): Long {
                return mStationList[index].getPrefix().hashCode().toLong()
            }
        }
        var titleItems: ArrayList<PlayerTitleItem> = ArrayList<PlayerTitleItem>()
        i = 0
        while (i < stations.size) {
            var station: Station = stations[i]
            if (fragmentPagerAdapter != null) {
                (fragmentPagerAdapter as SimpleFragmentPagerAdapter).addFragment(PlayerPageFragment.newInstance(station), null)
            }
            titleItems.add(PlayerTitleItem(station.getTitle(), station.getTooltip(), this))
            i++
        }
        // The titles above the pager, one a station, follow the station shown.
        titleRecycler.setAdapter(UniversalAdapter(ArrayList<BaseItem>(titleItems)))
        titleRecycler.scrollToPosition(position)
        // The adapter is set before the current item, because moving to a page needs the adapter's
        // page count.
        viewPager.setAdapter(fragmentPagerAdapter)
        viewPager.setCurrentItem(position, false)
        viewPager.setPageMargin(getViewPagerMargin())
        viewPager.setClipToPadding(false)
        // Keeps two pages on each side of the current one created; at position 3 of 5 stations,
        // pages 1 to 4 stay alive.
        viewPager.setOffscreenPageLimit(2)
    }

    /**
     * Uses the selected state, so the clock button looks on or off but stays clickable.
     */
    override fun setClockEnabled(enabled: Boolean) {
        clock.setSelected(enabled)
    }

    /**
     * Only the inactive record layout is enabled or disabled; the active one is left as it is.
     */
    override fun setRecEnabled(enabled: Boolean) {
        recordInActiveLayout.setEnabled(enabled)
    }

    override fun setRecActive(active: Boolean) {
        // Exactly one of the two record layouts is visible: the active one when recording, the
        // inactive one otherwise.
        var visibility: Int = View.VISIBLE
        var relativeLayout: RelativeLayout = recordInActiveLayout
        if (active) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        relativeLayout.setVisibility(visibility)
        relativeLayout = recordActiveLayout
        if (active) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        relativeLayout.setVisibility(visibility)
    }

    /**
     * The time arrives already formatted and is shown as given.
     */
    override fun setRecTime(time: String) {
        recordActiveText.setText(time)
    }

    fun setRetrieving() {
        // INVISIBLE keeps the play button's space so the progress bar can replace it without
        // shifting the layout.
        playButton.setVisibility(View.INVISIBLE)
        progressBar.setVisibility(View.VISIBLE)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showMoreBottomSheet(station: Station) {
        var dialog: PlayerMenuSheetDialog = PlayerMenuSheetDialog(station)
        val currentTrackHolder = this.currentTrackHolder
        if (currentTrackHolder != null && currentTrackHolder.getItem() != null) {
            val currentTrack = MetadataManager.getCurrentTrack()
            if (currentTrack != null) {
                dialog.setTrack(currentTrack.getTrack())
            }
        }
        dialog.setOnChannelHistoryClicked { channelHistoryAction() }
        dialog.setOnFavoriteClicked { favoriteAction() }
        dialog.show(getChildFragmentManager(), "PlayerMenuSheetDialog")
    }

    /**
     * The tag names the dialog inside the child fragment manager.
     */
    override fun showClockBottomSheet(station: Station) {
        ClockSheetDialog.newInstance(station).show(getChildFragmentManager(), "ClockSheetDialog")
    }

    /**
     * The view forwards play, stream switch and stop to the presenter and does nothing without
     * one.
     */
    override fun play(station: Station) {
        if (getPresenter() != null) {
            getPresenter()!!.play(station)
        }
    }

    fun streamSwitch() {
        if (getPresenter() != null) {
            getPresenter()!!.streamSwitch()
        }
    }

    override fun stop() {
        if (getPresenter() != null) {
            getPresenter()!!.stop()
        }
    }

    /**
     * getActivity is null while detached, in which case the ad screen is not opened; the other
     * open methods below follow the same rule.
     */
    override fun openAd(adState: AdState) {
        var activity: FragmentActivity? = getActivity()
        if (activity != null) {
            IntentHelper.openAd(activity, adState)
        }
    }

    /**
     * Toggles the favourite through the presenter, then schedules noOpMoreSheetAction 300 ms later
     * on the looper of the calling thread.
     */
    private fun favoriteAction(): Unit {
        if (getPresenter() != null) {
            getPresenter()!!.onFavoriteClick()
        }
        Handler().postDelayed({ noOpMoreSheetAction() }, 300)
    }

    private fun channelHistoryAction(): Unit {
        if (getPresenter() != null) {
            getPresenter()!!.onChannelHistoryClicked()
        }
    }

    private fun noOpMoreSheetAction() {
    }

    override fun openChatActivity() {
        var activity: FragmentActivity? = getActivity()
        if (activity != null) {
            IntentHelper.openChatActivity(activity)
        }
    }

    override fun openHistoryActivity(station: Station) {
        var activity: FragmentActivity? = getActivity()
        if (activity != null) {
            IntentHelper.openHistoryActivity(activity, station)
        }
    }

    override fun requestWriteExternalStoragePermission() {
        PermissionsHelper.requestWriteExternalStorage(this)
    }

    override fun showWriteExternalStorageSnackbar() {
        var activity: FragmentActivity? = getActivity()
        if (activity != null) {
            PermissionsHelper.showWriteExternalStorageSnackbar(activity)
        }
    }

    override fun openLoginActivity() {
        var activity: FragmentActivity? = getActivity()
        if (activity != null) {
            IntentHelper.openLoginActivity(activity)
        }
    }

    /**
     * Switching works only when the host activity is a PlayerActivity; any other host ignores the
     * request.
     */
    override fun switchToTracksPlayer() {
        var activity: FragmentActivity? = getActivity()
        var playerActivity: PlayerActivity? = if (activity is PlayerActivity) activity else null
        if (playerActivity != null) {
            playerActivity.switchFragment()
        }
    }

    override fun createPresenter(): PlayerFragmentPresenter {
        return PlayerFragmentPresenter(this)
    }

    /**
     * Reports false when no presenter exists.
     */
    override fun getFavoriteItem(): Boolean {
        return if (getPresenter() != null) getPresenter()!!.getFavorite() else false
    }

    override fun getLayout(): Int {
        return R.layout.fragment_player
    }

    override fun onButtonClicked() {
        onClickItem()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClickItem(): PlayerTitleHolder.ETitleStatus {
        if (getPresenter() != null) {
            getPresenter()!!.onFavoriteClick()
        }
        if (SessionService.isAuthorized()) {
            return if (getPresenter() != null && getPresenter()!!.getFavorite()) PlayerTitleHolder.ETitleStatus.TRUE else PlayerTitleHolder.ETitleStatus.FALSE
        }
        return PlayerTitleHolder.ETitleStatus.ERROR
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The helper decides whether the result concerns write storage and calls denied or granted;
     * the presenter reacts to each, and the base class is still given the result afterwards.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionsHelper.resultWriteExternalStorage(requestCode, permissions, grantResults, object : PermissionsHelper.Listener {
            override fun denied() {
                if (getPresenter() != null) {
                    getPresenter()!!.onWriteExternalStorageDenied()
                }
            }

            override fun granted() {
                if (getPresenter() != null) {
                    getPresenter()!!.onWriteExternalStorageGranted()
                }
            }
        })
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun setCurrentTrackItem(currentTrackItem: CurrentTrackItem?) {
        // The cast needs the adapter set by updateStations, so this must not run before the first
        // station list arrives. The current page fragment can be null if it is not created yet,
        // and then only the panel below is updated.
        var realFragment: PlayerPageFragment? = (viewPager.getAdapter() as SimpleFragmentPagerAdapter).getRealFragment(viewPager.getCurrentItem()) as PlayerPageFragment?
        if (realFragment != null && currentTrackItem != null) {
            realFragment.onTrackUpdate(currentTrackItem)
        }
        // A null item hides the container as INVISIBLE, keeping its layout space, and leaves
        // the new label as it was.
        if (currentTrackItem == null) {
            currentTrackContainer.setVisibility(View.INVISIBLE)
            return
        }
        // The new label follows the item's data on each non-null update.
        if (currentTrackItem.getData().isNew()) {
            newLabel.setVisibility(View.VISIBLE)
        } else {
            newLabel.setVisibility(View.GONE)
        }
        currentTrackContainer.setVisibility(View.VISIBLE)
        if (currentTrackHolder != null) {
            currentTrackHolder!!.setItem(currentTrackItem)
        }
    }


    companion object {

        private const val SECOND_CIRCLE_DELAY: Int = 300

        /**
         * Creates the fragment with no arguments; all content comes later from the presenter.
         */
        fun newInstance(): PlayerFragment {
            return PlayerFragment()
        }
    }
}

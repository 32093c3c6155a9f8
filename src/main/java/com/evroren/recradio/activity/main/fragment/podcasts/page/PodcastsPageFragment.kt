/*
 * Shows a podcast list page as a two-column grid and lets the user reorder it by dragging and
 * filter it by favorites. It also passes badge clicks and counters between its presenter and the
 * parent PodcastsFragment. createPresenter reads the arguments bundle, so the fragment has to be
 * built through newInstance. Views are looked up in onCreateView and wired in onViewCreated.
 * enableSorting turns dragging on; disableSorting turns it off and hands the adapter's current
 * list to presenter.updateOrders, and onPause calls it so a pending order is saved.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.appbar.AppBarLayout
import com.evroren.recradio.R
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment
import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.recycler.SimpleItemTouchHelperCallback
import com.evroren.recradio.recycler.adapter.UniversalAdapter
import com.evroren.recradio.recycler.item.AuthorizeItem
import com.evroren.recradio.recycler.item.EmptyItem
import com.evroren.recradio.recycler.item.HorizontalListItem
import com.evroren.recradio.recycler.item.podcast.PodcastItem
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PlayerEvents

import com.evroren.recradio.util.EventReporter

class PodcastsPageFragment : BaseSearchablePageFragment<PodcastsPageFragmentPresenter>(),
        PodcastsPageFragmentContract.View, PodcastsFragment.PodcastsActionsListener {

    lateinit var filtersView: LinearLayoutCompat
    lateinit var doneButton: ImageView
    lateinit var favoritesButton: AppCompatButton
    lateinit var searchButton: ImageView
    lateinit var appBarLayout: AppBarLayout
    lateinit var headerContainer: View
    lateinit var changeOrderBtn: AppCompatImageButton
    /**
     * True only while sorting mode is on; it stops the order button from re-entering sorting and
     * tells onPause whether the order still has to be saved.
     */
    private var isDragEnabled = false

    /**
     * The safe cast drops the counter silently when the page is not hosted inside a
     * PodcastsFragment.
     */
    override fun updateTabAllCounter(podcastsCount: Long) {
        (parentFragment as? PodcastsFragment)?.updateTabsTitles(podcastsCount)
    }

    override fun updateTabSubscriptionCounter(newPodcastsCount: Long) {
        (parentFragment as? PodcastsFragment)?.updateTabsSubscriptionTitle(newPodcastsCount)
    }

    /**
     * requireArguments throws when no bundle was set; a missing key reads as false.
     */
    override fun createPresenter(): PodcastsPageFragmentPresenter {
        return PodcastsPageFragmentPresenter(
                this, requireArguments().getBoolean(EXTRA_SUBSCRIPTION),
                requireArguments().getBoolean(EXTRA_SEARCH_SUBSCRIPTIONS)
        )
    }

    override fun getLayout(): Int {
        return R.layout.fragment_podcasts
    }

    /**
     * The fields are assigned only when the base class returns a view; a lateinit field read
     * before assignment throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            filtersView = view.findViewById(R.id.filters)
            doneButton = view.findViewById(R.id.header_done)
            favoritesButton = view.findViewById(R.id.favorites_button)
            searchButton = view.findViewById(R.id.header_search)
            appBarLayout = view.findViewById(R.id.appbar)
            headerContainer = view.findViewById(R.id.header_container)
            changeOrderBtn = view.findViewById(R.id.change_order_button)
        }
        return view
    }

    override fun onUpdateRecyclerView() {
        updateRecyclerView()
    }

    /**
     * Re-registered on every resume, so the page that resumed last receives the parent's badge
     * clicks.
     */
    override fun onResume() {
        super.onResume()
        val parent = parentFragment
        if (parent is PodcastsFragment) {
            parent.setPodcastsActionsListener(this)
        }
    }

    override fun onPause() {
        // Ending sorting here runs before the base pause and sends the dragged order to the
        // presenter.
        if (isDragEnabled) disableSorting()
        super.onPause()
    }

    override fun onAllPodcastsBadgeClicked() {
        // Both badges scroll to the same presenter value, firstNewPodcast.
        scrollToPodcast(presenter?.firstNewPodcast)
    }

    override fun onSubscriptionsPodcastBadgeClicked() {
        scrollToPodcast(presenter?.firstNewPodcast)
    }

    /**
     * Does nothing for null; otherwise scans every adapter position and matches podcasts with
     * equals.
     */
    private fun scrollToPodcast(podcastToScroll: Podcast?) {
        if (podcastToScroll == null) return
        val size = universalAdapter?.itemCount ?: 1
        for (i in 0 until size) {
            // Non-podcast items cast to null and never match. The loop does not stop at a match,
            // so with equal podcasts at positions 3 and 7 it scrolls to 3 and then to 7. With no
            // adapter the size falls back to 1, and the null-safe getItem skips that pass.
            universalAdapter?.getItem(i)?.let {
                if ((it as? PodcastItem)?.data == (podcastToScroll)) {
                    scrollRecyclerToPosition(i, true, false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the base class has already set a UniversalAdapter here; the cast throws
        // otherwise.
        val adapter = recyclerView.adapter as UniversalAdapter
        val callback = SimpleItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(recyclerView)
        // Two spans per row; updateSetSpanSizeLookup decides whether an item takes one span or
        // both.
        val layoutManager = GridLayoutManager(activity, 2)
        updateSetSpanSizeLookup(layoutManager)
        recyclerView.layoutManager = layoutManager
        val paddingPx = recyclerView.context.resources
                .getDimensionPixelSize(R.dimen.margin_medium)
        recyclerView.setPaddingRelative(paddingPx, paddingPx, paddingPx, paddingPx)
        // Subscription pages hide the header and app bar, which hold the favorites, search and
        // sorting controls.
        if (requireArguments().getBoolean(EXTRA_SUBSCRIPTION, false)) {
            headerContainer.visibility = View.GONE
            appBarLayout.visibility = View.GONE
        }
        favoritesButton.setOnClickListener {
            // Toggles the filter: a presenter value of false gives true, and true gives false.
            // With no presenter, null == false is false, so the call sets false.
            setFavorites(presenter?.isFavorite == false)
        }
        searchButton.setOnClickListener { presenter?.onSearchActionClicked() }
        doneButton.setOnClickListener { disableSorting() }
        changeOrderBtn.setOnClickListener {
            // Presses are ignored while sorting; only the done button leaves sorting mode.
            if (isDragEnabled) {
                return@setOnClickListener
            }
            enableSorting()
        }
    }

    private fun enableSorting() {
        // Dimming the filters and swapping search for done marks sorting mode on screen.
        filtersView.alpha = 0.4f
        searchButton.visibility = View.GONE
        doneButton.visibility = View.VISIBLE
        onSorting(true)
    }

    private fun disableSorting() {
        filtersView.alpha = 1f
        searchButton.visibility = View.VISIBLE
        doneButton.visibility = View.GONE
        onSorting(false)
    }

    private fun onSorting(enableSorting: Boolean) {
        // With any other adapter type nothing changes, isDragEnabled included.
        if (recyclerView.adapter is UniversalAdapter) {
            val adapter = recyclerView.adapter as UniversalAdapter
            if (enableSorting) {
                isDragEnabled = true
                EventReporter.report(PlayerEvents.TRANSITION, null)
                adapter.setCanDrag()
            } else {
                isDragEnabled = false
                // Drag is cleared before the list is read, so the presenter gets the order as the
                // user left it.
                adapter.clearDrag()
                presenter?.updateOrders(adapter.getList())
            }
            // Redraws every item so they all show the new drag state.
            adapter.safeNotifyDataSetChanged()
        }
    }

    fun updateSetSpanSizeLookup(layoutManager: GridLayoutManager) {
        // Every cell takes the full row while the list starts with a horizontal, authorize or empty item
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only the first presenter item is checked, whatever the position, so the layout is
            // uniform: span 2 of 2 puts one item per row, and span 1 puts two podcasts side by
            // side.
            override fun getSpanSize(position: Int): Int {
                return if (presenter?.list?.get(0) is HorizontalListItem
                        || presenter?.list?.get(0) is AuthorizeItem
                        || presenter?.list?.get(0) is EmptyItem
                ) {
                    2
                } else {
                    1
                }
            }
        }
    }

    private fun setFavorites(isFavorite: Boolean) {
        // The presenter is updated before the button's look is changed.
        presenter?.setIsFavorites(isFavorite)
        setFavoritesView(isFavorite)
    }

    private fun setFavoritesView(isFavorite: Boolean) {
        // The active state adds a remove-filter icon at the end of the button; the inactive state
        // shows only the check icon.
        if (isFavorite) {
            favoritesButton.setBackgroundResource(R.drawable.tag_bg_active)
            favoritesButton.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check, 0, R.drawable.ic_remove_filter, 0
            )
        } else {
            favoritesButton.setBackgroundResource(R.drawable.tag_bg_selector)
            favoritesButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0)
        }
    }

    override fun openLoginActivity() {
        IntentHelper.openLoginActivity(requireActivity())
    }

    override fun openPodcastFragment(podcast: Podcast) {
        pushFragment(PodcastFragment.newInstance(podcast))
    }

    companion object {
        /**
         * Keys of the arguments bundle; createPresenter reads the subscription and
         * search_subscriptions flags.
         */
        private const val EXTRA_HAS_SEARCH = "has_search"
        private const val EXTRA_SUBSCRIPTION = "subscription"
        private const val EXTRA_SEARCH_SUBSCRIPTIONS = "search_subscriptions"
        private const val EXTRA_HAS_TABS_PADDING = "has_tabs_padding"

        @JvmStatic
        fun newInstance(
                hasSearch: Boolean,
                subscription: Boolean,
                searchSubscriptions: Boolean,
                hasTabsPadding: Boolean,
        ): PodcastsPageFragment {
            // All four flags are written, so requireArguments in createPresenter always finds a
            // bundle.
            val podcastsPageFragment = PodcastsPageFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_HAS_SEARCH, hasSearch)
            bundle.putBoolean(EXTRA_SUBSCRIPTION, subscription)
            bundle.putBoolean(EXTRA_SEARCH_SUBSCRIPTIONS, searchSubscriptions)
            bundle.putBoolean(EXTRA_HAS_TABS_PADDING, hasTabsPadding)
            podcastsPageFragment.arguments = bundle
            return podcastsPageFragment
        }
    }

}

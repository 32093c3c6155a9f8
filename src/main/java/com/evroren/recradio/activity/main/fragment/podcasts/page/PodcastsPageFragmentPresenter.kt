/*
 * Keeps two lists fed by PodcastViewModel observers, all podcasts and favourites, together with
 * the search query and the isFavorite switch. Each change to any of them, and each login or
 * logout, rebuilds the rows in updateList. The rows are stored in the inherited list and then
 * pushed to the view. updateCounters takes the all tab count from podcasts flagged new, and the
 * subscriptions count from the sum of new tracks over the favourites. Tapping a card clears its
 * new flags in the store before the podcast opens.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evroren.recradio.App
import com.evroren.recradio.R
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPodcastsDataSource
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastViewModel
import com.evroren.recradio.recycler.item.AuthorizeItem
import com.evroren.recradio.recycler.item.EmptyItem
import com.evroren.recradio.recycler.item.EmptySearchItem
import com.evroren.recradio.recycler.item.podcast.PodcastItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.BaseItem

/**
 * Lists the stored podcasts, or only the followed ones on a subscription page or with the
 * favourites filter, filtered by the search text. The list is refreshed from the server when the
 * page is created. A follow needs an account.
 */
class PodcastsPageFragmentPresenter(
        private val fragment: Fragment,
        private val subscription: Boolean,
        private val searchSubscriptions: Boolean
) : PodcastsPageFragmentContract.Presenter() {

    /**
     * ViewModelProvider scopes the model to the fragment, so the model lives as long as the
     * fragment's view model store.
     */
    private val podcastViewModel = ViewModelProvider(fragment).get(PodcastViewModel::class.java)
    private var podcasts: List<Podcast> = emptyList()
    private var favoritePodcasts: List<Podcast> = emptyList()
    private var query: String? = null

    /**
     * Starts from the subscription flag, and setIsFavorites can switch it later.
     */
    var isFavorite = subscription
        private set

    /**
     * The first podcast marked new in the shown order, the target of the tab badges.
     */
    val firstNewPodcast: Podcast?
        get() = shownPodcasts().firstOrNull { it.isNew || it.newTracksCount > 0 }

    private val itemListener = object : PodcastItem.Listener {
        override fun click(item: PodcastItem) {
            // Both flags are cleared in the store before the podcast opens, so the counters follow
            // once the observed lists change.
            podcastViewModel.removeNewPodcastFlag(item.data.id)
            podcastViewModel.removePodcastCounterFlag(item.data.id)
            executeBounded { it.openPodcastFragment(item.data) }
        }

        override fun follow(item: PodcastItem) {
            if (!SessionService.isAuthorized()) {
                executeBounded { it.openLoginActivity() }
                return
            }
            // Toggles the follow state. The list is not redrawn here directly.
            item.data.setFavoriteWithMetrica(item.data, !item.data.isFavorite)
        }
    }

    private val favoriteChangeListener = IFavoritablePlaylistUnit.FavoriteChangeListener {
        executeBounded { it.onUpdateRecyclerView() }
    }

    init {
        // A null emission is treated as an empty list, so the counters become 0 and an empty-state
        // row shows.
        podcastViewModel.get().observe(fragment) {
            podcasts = it ?: emptyList()
            updateCounters()
            updateList()
        }
        podcastViewModel.getFavorite().observe(fragment) {
            favoritePodcasts = it ?: emptyList()
            updateCounters()
            updateList()
        }
        // Login or logout rebuilds the rows, which puts the authorize row in or takes it out.
        SessionService.sessionLiveData.observe(fragment) { updateList() }
        // Runs once per presenter, when it is built, not on each view.
        loadPodcasts()
    }

    /**
     * The parent makes its tabs anew with each of its views, without the counters. The cards
     * show the follow state that Podcast keeps, so they are redrawn when it changes.
     */
    override fun onCreateView() {
        super.onCreateView()
        updateCounters()
        Podcast.addFavoriteChangeListener(favoriteChangeListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Podcast.removeFavoriteChangeListener(favoriteChangeListener)
    }

    private fun updateCounters() {
        // Example: three podcasts flagged new give 3 on the all tab. Favourites with 2 and 5 new
        // tracks give 7 on the subscriptions tab.
        executeBounded { view -> view.updateTabAllCounter(podcasts.count { p -> p.isNew }.toLong()) }
        executeBounded { view -> view.updateTabSubscriptionCounter(favoritePodcasts.sumOf { p -> p.newTracksCount }.toLong()) }
    }

    private fun loadPodcasts() {
        // The whole server answer replaces the stored podcasts, and the observers above then
        // rebuild the page. Errors are only logged, which leaves the stored list on screen.
        compositeDisposable.add(RetrofitPodcastsDataSource.getInstance().podcasts
                .flatMapCompletable { podcastViewModel.replace(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { Timber.e(it) }))
    }

    fun setIsFavorites(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        updateList()
    }

    fun updateOrders(items: List<BaseItem>) {
        // The disposable of the order update is handed to the view model, not to this presenter's
        // compositeDisposable.
        podcastViewModel.addDisposable(podcastViewModel.updateFavoritesOrder(items))
    }

    /**
     * Does nothing when the parent fragment is not a collapsing view.
     */
    fun onSearchActionClicked() {
        (fragment.parentFragment as? BaseCollapsingFragmentContract.View)?.openSearch()
    }

    override fun onSearchTextChanged(text: String?) {
        query = text
        updateList()
    }

    override fun inSearchChanged() {
        super.inSearchChanged()
        // Entering or leaving search clears the query. In search this shows the empty-search
        // prompt, and out of search the full list.
        query = null
        updateList()
    }

    private fun shownPodcasts(): List<Podcast> {
        val source = if (isFavorite) favoritePodcasts else podcasts
        val text = query
        // Case-insensitive substring match. A blank or null query keeps everything, and a podcast
        // with a null name never matches. Example: the query "rock" matches "Classic Rock".
        return if (text.isNullOrBlank()) source else source.filter { it.name?.contains(text, true) == true }
    }

    private fun updateList() {
        val items = ArrayList<BaseItem>()
        val context = App.context
        // Order of cases: a logged-out user on a favourites list, then a search with no text yet,
        // then the podcasts or an empty-state row.
        if (isFavorite && !SessionService.isAuthorized()) {
            items.add(AuthorizeItem { executeBounded { it.openLoginActivity() } })
        } else if (isInSearch && query.isNullOrBlank()) {
            items.add(EmptySearchItem(context.getString(
                    if (searchSubscriptions) R.string.search_podcasts_subscriptions else R.string.search_podcasts)))
        } else {
            shownPodcasts().forEach { items.add(PodcastItem(it, itemListener)) }
            if (items.isEmpty()) {
                items.add(EmptyItem(context.getString(if (isFavorite) R.string.no_favorite_podcasts else R.string.no_podcasts)))
            }
        }
        // The inherited list is kept in step with the view, so a view that is made again can start
        // from the last rows.
        list.clear()
        list.addAll(items)
        executeBounded { it.itemsChanged(items) }
    }
}

package com.evroren.recradio.activity.main.fragment.radios

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evroren.recradio.App
import com.evroren.recradio.R
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.model.stations.StationTag
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel
import com.evroren.recradio.data.source.implementation.room.room.implementation.tag.StationTagViewModel
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.EmptyItem
import com.evroren.recradio.recycler.item.TagItem
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem
import com.evroren.recradio.recycler.item.playlist.station.StationItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.BaseItem

/**
 * Shows the stored stations, all or those of the chosen style tag, and refreshes them and the tags
 * from the server each time the tab is created. The stored lists are what the rows show; the
 * server answers only replace them.
 */
class RadiosFragmentPresenter(fragment: Fragment) : RadiosFragmentContract.Presenter() {

    private val stationViewModel = ViewModelProvider(fragment).get(StationViewModel::class.java)
    private val tagViewModel = ViewModelProvider(fragment).get(StationTagViewModel::class.java)
    private val disposables = CompositeDisposable()
    private var allStations: List<Station> = emptyList()
    private var tags: List<StationTag> = emptyList()
    private var selectedTagId: Long? = null

    /** The stations shown: a tap plays within them. */
    var stations: List<Station> = emptyList()
        private set

    /** The chips: all stations first, then each tag; the view takes them when it is created. */
    var tagItems: List<BaseItem> = emptyList()
        private set

    private val itemListener = object : BasePlaylistUnitItem.Listener {
        override fun click(item: BasePlaylistUnitItem) {
            PlayHelper.getInstance().play(item.data as Station, stations)
        }

        override fun longClick(item: BasePlaylistUnitItem) {
            val station = item.data as Station
            executeBounded { it.openStationBottomSheet(station) }
        }
    }

    init {
        stationViewModel.get().observe(fragment) {
            allStations = it ?: emptyList()
            updateList()
        }
        tagViewModel.get().observe(fragment) {
            tags = it ?: emptyList()
            updateTags()
        }
        updateTags()
        loadStations()
    }

    private fun loadStations() {
        disposables.add(RetrofitStationsDataSource.getInstance().getStations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ disposables.add(stationViewModel.replace(it)) }, { Timber.e(it) }))
        disposables.add(RetrofitStationsDataSource.getInstance().getTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tagViewModel.replace(it) }, { Timber.e(it) }))
    }

    /** Shows the stations of the tag, or all of them for null. */
    fun selectTag(tagId: Long?) {
        selectedTagId = tagId
        updateTags()
        updateList()
    }

    /** Stores the order of the dragged rows, which show all stations. */
    fun updateOrders(items: List<BaseItem>) {
        stationViewModel.updateOrders(items)
    }

    private fun updateTags() {
        val items = ArrayList<BaseItem>()
        items.add(TagItem(App.context.getString(R.string.all_stations), selectedTagId == null) { selectTag(null) })
        for (tag in tags) {
            items.add(TagItem(tag.name, tag.id == selectedTagId) { selectTag(tag.id) })
        }
        tagItems = items
        executeBounded { it.tagsChanged(items) }
    }

    private fun updateList() {
        val tagId = selectedTagId
        stations = if (tagId == null) allStations else allStations.filter { it.tags?.contains(tagId) == true }
        val items = ArrayList<BaseItem>()
        for (station in stations) {
            items.add(StationItem(station, itemListener))
        }
        if (items.isEmpty()) {
            items.add(EmptyItem(App.context.getString(R.string.no_stations)))
        }
        // The list is kept, so a view created again starts from it.
        list.clear()
        list.addAll(items)
        executeBounded { it.itemsChanged(items) }
    }

    /**
     * Favourites belong to an account, so a logged-out user is sent to log in.
     */
    override fun onFavoriteClick(station: Station) {
        if (!SessionService.isAuthorized()) {
            executeBounded { it.openLoginActivity() }
            return
        }
        station.setFavoriteWithMetrica(station, !station.isFavorite)
    }

    override fun onCreateView() {
        super.onCreateView()
        executeBounded { it.tagsChanged(tagItems) }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}

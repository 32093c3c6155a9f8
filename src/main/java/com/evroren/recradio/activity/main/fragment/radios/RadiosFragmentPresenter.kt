package com.evroren.recradio.activity.main.fragment.radios

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evroren.recradio.App
import com.evroren.recradio.R
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.EmptyItem
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem
import com.evroren.recradio.recycler.item.playlist.station.StationItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.BaseItem

/**
 * Shows the stored stations and refreshes them from the server each time the tab is created.
 * The stored list is what the rows show; the server answer only replaces it.
 */
class RadiosFragmentPresenter(fragment: Fragment) : RadiosFragmentContract.Presenter() {

    private val stationViewModel = ViewModelProvider(fragment).get(StationViewModel::class.java)
    private val disposables = CompositeDisposable()
    var stations: List<Station> = emptyList()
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
        stationViewModel.get().observe(fragment) { onStationsLoaded(it) }
        loadStations()
    }

    private fun loadStations() {
        disposables.add(RetrofitStationsDataSource.getInstance().getStations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ disposables.add(stationViewModel.replace(it)) }, { Timber.e(it) }))
    }

    private fun onStationsLoaded(newStations: List<Station>?) {
        stations = newStations ?: emptyList()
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

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}

/*
 * Opens the history screen of one station and, in the same onCreate, fetches the tracks of today
 * and the two days before from the stations API into StationHistoryRepository. The fragment is
 * added only on the first creation, while the fetch runs on every creation and is disposed in
 * onDestroy. The station id and title arrive as intent extras set by getOpenIntent.
 */
package com.evroren.recradio.activity.history

import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evroren.recradio.R
import com.evroren.recradio.activity.history.fragment.StationHistoryFragment
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.station.StationHistoryRepository
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The track history of one station over the last days. The tracks of every day are loaded into
 * StationHistoryRepository, which the history screen shows.
 */
class StationHistoryActivity : AppCompatActivity() {

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple)
        title = intent.getStringExtra(EXTRA_TITLE)
        // After a recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content, StationHistoryFragment.newInstance(intent.getStringExtra(EXTRA_TITLE)))
                    .commit()
        }
        loadHistory(intent.getLongExtra(EXTRA_STATION_ID, 0))
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun loadHistory(stationId: Long) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // With HISTORY_DAYS at 3, daysBack runs 0, 1 and 2, giving today's date and the two before
        // it as yyyy-MM-dd; Locale.US keeps the digits ASCII whatever the device locale.
        val dates = (0 until HISTORY_DAYS).map { daysBack ->
            val day = Calendar.getInstance()
            day.add(Calendar.DAY_OF_MONTH, -daysBack)
            format.format(day.time)
        }
        // concatMapSingle sends one request per date in list order, so the merged list holds
        // today's tracks first. A null history adds nothing. One failed request ends the whole
        // chain with only a log entry, and the repository is then not updated.
        disposable = Observable.fromIterable(dates)
                .concatMapSingle { RetrofitStationsDataSource.getInstance().getHistory(stationId, it) }
                .reduce(ArrayList<Track>()) { all, response -> all.apply { addAll(response.result.history ?: emptyList()) } }
                .subscribeOn(Schedulers.io())
                .subscribe({ StationHistoryRepository.setHistory(it) }, { Timber.e(it) })
    }

    companion object {
        private const val EXTRA_STATION_ID = "station_id"
        private const val EXTRA_TITLE = "title"
        private const val HISTORY_DAYS = 3

        @JvmStatic
        fun getOpenIntent(context: Context, station: Station): Intent {
            return Intent(context, StationHistoryActivity::class.java)
                    .putExtra(EXTRA_STATION_ID, station.id)
                    .putExtra(EXTRA_TITLE, station.title)
        }
    }
}

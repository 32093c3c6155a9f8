/*
 * Lists the tracks of the selection held by HistorySorter and passes the choices of two spinners
 * to the presenter. The presenter fills the spinners through fillFilterDays and
 * fillFilterTimeGaps, whose lists are kept so that a spinner position maps back to a Day or a
 * TimeGap. The track list follows HistorySorter.currentSelection for as long as the view lives.
 */
package com.evroren.recradio.activity.history.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.recradio.R
import com.evroren.recradio.common.BaseFragment
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.adapter.UniversalAdapter
import com.evroren.recradio.recycler.item.EmptyItem
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem
import com.evroren.recradio.recycler.item.playlist.track.TrackItem
import unnamed.BaseItem

/**
 * The history screen: a day filter, a time filter and the tracks of the chosen day and time.
 * A tap plays the track within the shown list.
 */
class StationHistoryFragment : BaseFragment<StationHistoryFragmentPresenter>(), StationHistoryFragmentContract.View {

    private lateinit var spinnerDay: Spinner
    private lateinit var spinnerTime: Spinner
    /**
     * Created with the fragment, so the same adapter serves each view the fragment builds.
     */
    private val adapter = UniversalAdapter(ArrayList<BaseItem>())
    /**
     * Set before the spinner's adapter is replaced, so the callback that a new adapter brings
     * indexes the new list.
     */
    private var days: List<Day> = emptyList()
    private var timeGaps: List<TimeGap> = emptyList()

    private val itemListener = object : BasePlaylistUnitItem.Listener {
        override fun click(item: BasePlaylistUnitItem) {
            // A tap plays the item within the whole shown selection; with no selection yet it does
            // nothing.
            val tracks = HistorySorter.currentSelection.value ?: return
            PlayHelper.getInstance().play(item.data, tracks)
        }

        override fun longClick(item: BasePlaylistUnitItem) {
        }
    }

    override fun createPresenter(): StationHistoryFragmentPresenter = StationHistoryFragmentPresenter(this)

    override fun getLayout(): Int = R.layout.fragment_station_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).text = requireArguments().getString(EXTRA_TITLE)
        spinnerDay = view.findViewById(R.id.spinner_day)
        spinnerTime = view.findViewById(R.id.spinner_time)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // A Spinner also reports a selection when it gets an adapter or when setSelection is
        // called; comparing with the presenter's current choice keeps such repeats from filtering
        // again.
        spinnerDay.onItemSelectedListener = selectionListener { position ->
            if (days[position] != presenter?.selectedDay) presenter?.filterDay(days[position])
        }
        spinnerTime.onItemSelectedListener = selectionListener { position ->
            if (timeGaps[position] != presenter?.selectedTime) presenter?.filterTime(timeGaps[position])
        }
        // Tied to viewLifecycleOwner, so the observer goes away with the view, and a recreated
        // view gets the current value at once.
        HistorySorter.currentSelection.observe(viewLifecycleOwner) { tracks -> showTracks(tracks) }
    }

    private fun showTracks(tracks: List<BaseTrackPlaylistUnit>?) {
        val items = ArrayList<BaseItem>()
        tracks?.forEach { items.add(TrackItem(it, itemListener)) }
        // A null or empty selection shows a single no-data row instead of a blank list.
        if (items.isEmpty()) {
            items.add(EmptyItem(getString(R.string.no_data)))
        }
        adapter.replaceList(items)
    }

    override fun fillFilterDays(days: List<Day>) {
        this.days = days
        spinnerDay.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, days)
    }

    override fun fillFilterTimeGaps(timeGaps: List<TimeGap>?) {
        // A null list empties the spinner.
        this.timeGaps = timeGaps ?: emptyList()
        spinnerTime.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, this.timeGaps)
    }

    override fun setTimeGap(index: Int) {
        spinnerTime.setSelection(index)
    }

    private fun selectionListener(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun newInstance(title: String?): StationHistoryFragment {
            return StationHistoryFragment().apply { arguments = Bundle().apply { putString(EXTRA_TITLE, title) } }
        }
    }
}

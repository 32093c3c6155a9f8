/*
 * Shows a bottom sheet with two service lists, active and non-active, each filled from preferences
 * through its own lazily built adapter. The adapters get this sheet as their OnUpdateRecyclerView,
 * so a status change comes back through onUpdate, which updates one adapter and re-checks both
 * section headers. The Ready button writes both lists back to preferences before dismissing. Any
 * dismissal, saved or not, then calls the optional listener.
 */
package com.evroren.recradio.activity.player.fragment.track

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.R
import com.evroren.recradio.activity.player.fragment.track.recyclerService.AdapterService
import com.evroren.recradio.activity.player.fragment.track.recyclerService.ItemServiceEntity
import com.evroren.recradio.activity.player.fragment.track.recyclerService.OnUpdateRecyclerAdapter
import com.evroren.recradio.activity.player.fragment.track.recyclerService.OnUpdateRecyclerView
import com.evroren.recradio.activity.player.fragment.track.recyclerService.ServiceStatus
import com.evroren.recradio.activity.player.fragment.track.recyclerService.getByValue
import com.evroren.recradio.util.PrefsHelper

/**
 * The listener is not kept when the system makes the sheet again (the screen turned): that sheet is
 * built without one, and its lists still come from the preferences.
 */
class ServiceBottomSheet(private val onUpdateRecyclerAdapter: OnUpdateRecyclerAdapter? = null) :
    BottomSheetDialogFragment(), OnUpdateRecyclerView {

    /**
     * Created on first use in onViewCreated and kept for the fragment's life, so the list is read
     * from preferences once even if the view is rebuilt.
     */
    private val recyclerActiveAdapter by lazy {
        getAdapter("SERVICE_ACTIVE")
    }

    private val recyclerNonActiveAdapter by lazy {
        getAdapter("SERVICE_NON_ACTIVE")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.dialog_track_service_sheet,
            container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must be set before updateRecyclerView runs, since it reads each
        // RecyclerView's adapter count; with no adapter the count is null and the header stays
        // visible.
        requireView().findViewById<RecyclerView>(R.id.recyclerActive).adapter =
            recyclerActiveAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerNonActive).adapter =
            recyclerNonActiveAdapter

        updateRecyclerView(
            requireView().findViewById(R.id.recyclerActive),
            requireView().findViewById(R.id.topRecycler)
        )

        updateRecyclerView(
            requireView().findViewById(R.id.recyclerNonActive),
            requireView().findViewById(R.id.bottomRecycler)
        )

        requireView().findViewById<TextView>(R.id.tReady).setOnClickListener {

            // These keys must match the ones getAdapter loads, so the next sheet shows what is
            // saved here.
            PrefsHelper.saveServiceItems(
                context,
                recyclerActiveAdapter.items,
                "SERVICE_ACTIVE"
            )

            PrefsHelper.saveServiceItems(
                context,
                recyclerNonActiveAdapter.items,
                "SERVICE_NON_ACTIVE"
            )

            // Saving comes before dismiss, so the listener called from onDismiss runs after both
            // lists are stored.
            dismiss()

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including swipe or back, so the listener fires even when Ready
        // was not pressed.
        onUpdateRecyclerAdapter?.onUpdate()
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    /**
     * Called back by the adapters; requireView throws if this arrives while the sheet has no view.
     */
    override fun onUpdate(behavior: ServiceStatus, item: ItemServiceEntity) {

        // ADD sends the item to the active list's adapter, REMOVE to the non-active one.
        when (behavior) {
            ServiceStatus.ADD -> recyclerActiveAdapter.update(item)
            ServiceStatus.REMOVE -> recyclerNonActiveAdapter.update(item)
        }

        updateRecyclerView(
            requireView().findViewById(R.id.recyclerActive),
            requireView().findViewById(R.id.topRecycler)
        )

        updateRecyclerView(
            requireView().findViewById(R.id.recyclerNonActive),
            requireView().findViewById(R.id.bottomRecycler)
        )
    }


    // Hides the section only when its adapter is known to be empty
    private fun updateRecyclerView(recyclerView: RecyclerView, view: View) {

        val count = recyclerView.adapter?.itemCount

        // Example: a count of 0 hides the header; a count of 3, or a null count, shows it.
        if (count == 0) view.visibility = View.GONE
        else view.visibility = View.VISIBLE
    }


    private fun loadAdapter(service: String): AdapterService {

        // The items stored under this key pass through getByValue before reaching the adapter.
        val item = getByValue(
            PrefsHelper.loadServiceItems(context, service)
        )

        // Each adapter gets this sheet as its callback and its own key, which ties it to one list.
        return AdapterService(
            layoutInflater,
            item,
            this,
            service
        )
    }

    private fun getAdapter(service: String): AdapterService {

        // Any key other than SERVICE_ACTIVE loads the non-active list.
        return if (service == "SERVICE_ACTIVE") {
            loadAdapter("SERVICE_ACTIVE")
        } else {
            loadAdapter("SERVICE_NON_ACTIVE")
        }
    }
}

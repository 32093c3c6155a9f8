/*
 * A RecyclerView adapter listing music services with an add or remove button, depending on the
 * status string it was built with. Tapping a row's button takes that entity out of the shared
 * items list, reports ADD or REMOVE through OnUpdateRecyclerView, and redraws. update appends to
 * the same list, so one adapter can give entities to another through the callback.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evroren.recradio.R

import java.util.ArrayList

/**
 * Only "SERVICE_NON_ACTIVE" and "SERVICE_ACTIVE" bind rows; any other value leaves inflated rows
 * blank and without click handling.
 */
class AdapterService(private val inflater: LayoutInflater,
                     val items: ArrayList<ItemServiceEntity>,
                     private val onUpdateRecyclerView: OnUpdateRecyclerView,
                     private val status: String) :
        RecyclerView.Adapter<AdapterService.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_service, parent, false)
        return ViewHolder(view)
    }

    /**
     * Appends even when the entity is already present, so the same service can be listed twice.
     */
    fun update(item: ItemServiceEntity) {
        items.add(item)
        notifyDataSetChanged()
    }

    /**
     * The removal happens before the callback, so the listener already sees the list without the
     * item. The callback status comes from this adapter's mode, not from the status field.
     */
    private fun updateService(status: ServiceStatus, item: ItemServiceEntity) {
        items.remove(item)
        onUpdateRecyclerView.onUpdate(status, item)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (status) {
            "SERVICE_NON_ACTIVE" -> {
                val item = items[position]
                holder.status.setImageResource(R.drawable.ic_add_service)
                holder.imgService.setImageResource(item.icon)
                holder.nameService.text = item.title
                // The divider is hidden only under the last row, e.g. with 3 items the row at
                // position 2.
                if (items.size - 1 == position) {
                    holder.divider.visibility = View.GONE
                } else
                    holder.divider.visibility = View.VISIBLE

                // The listener captures this row's entity, so a tap acts on the bound item even if
                // positions shift later.
                holder.status.setOnClickListener { updateService(ServiceStatus.ADD, item) }
            }
            "SERVICE_ACTIVE" -> {
                val item = items[position]
                holder.status.setImageResource(R.drawable.ic_remove_service)
                holder.imgService.setImageResource(item.icon)
                holder.nameService.text = item.title
                if (items.size - 1 == position) {
                    holder.divider.visibility = View.GONE
                } else
                    holder.divider.visibility = View.VISIBLE
                holder.status.setOnClickListener { updateService(ServiceStatus.REMOVE, item) }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgService = view.findViewById(R.id.img) as ImageView
        val nameService = view.findViewById(R.id.name) as TextView
        val status = view.findViewById(R.id.status) as ImageView
        val divider = view.findViewById(R.id.divider) as View
    }
}

/*
 * A RecyclerView adapter offering one row per music service for finding the given track there.
 * Each row shows the service name after the "available" label. A tap records an analytics event
 * and passes the service's action and a query built from the track to IntentHelper.openService.
 */
package com.evroren.recradio.activity.player.fragment.track.recyclerService

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evroren.recradio.R
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.util.IntentHelper
import com.yandex.metrica.YandexMetrica

import java.util.ArrayList

class AdapterServiceBottom(
        private val inflater: LayoutInflater,
        private var items: ArrayList<ItemServiceEntity>,
        private val track: BaseTrackPlaylistUnit,
        private val activity: Activity) :
        RecyclerView.Adapter<AdapterServiceBottom.ViewHolder>() {

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(inflater.inflate(R.layout.item_service_bottom, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The row's text is the localized "available" label, a space, and the service title.
        holder.name.text = activity.getText(R.string.available).toString() + " " + item.title
        holder.img.setImageResource(item.icon)
        holder.click.setOnClickListener {
            // A fixed event name is sent, so the report does not say which service was tapped.
            YandexMetrica.reportEvent("Поиск трека")
            IntentHelper.openService(
                activity,
                item.action,
                track.title?.replace("(Record Mix)", "") + " " + track.subtitle?.replace("(Record Mix)", "")
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById(R.id.name) as TextView
        val img = view.findViewById(R.id.img) as ImageView
        val click = view.findViewById(R.id.click_view) as ConstraintLayout
    }
}

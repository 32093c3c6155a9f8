package com.evroren.recradio.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evroren.recradio.R

/**
 * Loads the image at url; while it loads, and when there is none or it fails, the default cover
 * shows.
 */
fun loadImageWithDefault(imageView: ImageView, url: String?) {
    Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.bg_default_track)
            .error(R.drawable.bg_default_track)
            .fallback(R.drawable.bg_default_track)
            .into(imageView)
}

fun loadStationImageWithDefault(icon: ImageView, url: String?) {
    loadImageWithDefault(icon, url)
}

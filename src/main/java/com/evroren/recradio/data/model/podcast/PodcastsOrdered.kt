/*
 * Room entity storing each podcast's sort position; podcastId is the primary key, so a podcast
 * holds one order row.
 */
package com.evroren.recradio.data.model.podcast

import androidx.room.Entity

@Entity(tableName = "podcastsOrdered", primaryKeys = ["podcastId"])
data class PodcastsOrdered(
    val podcastId: Long,
    val order: Long
)

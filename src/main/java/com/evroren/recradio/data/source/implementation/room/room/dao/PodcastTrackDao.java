/*
 * Reads, flags and deletes the stored tracks of one podcast, and writes a whole list at once.
 * Reads keep insertion order: the LiveData read is re-run by Room on every change to the table,
 * while the Sync read runs once on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.List;

@Dao
public interface PodcastTrackDao {

    @Query("SELECT * FROM podcastTrack WHERE podcastId = :podcastId ORDER BY rowid")
    LiveData<List<PodcastTrack>> getPodcastTracks(long podcastId);

    @Query("SELECT * FROM podcastTrack WHERE podcastId = :podcastId ORDER BY rowid")
    List<PodcastTrack> getPodcastTracksSync(long podcastId);

    /**
     * Clears the new mark on every track of the podcast in one statement, storing it as 0.
     */
    @Query("UPDATE podcastTrack SET isNew = 0 WHERE podcastId = :podcastId")
    void removeNewPodcastTrackFlag(long podcastId);

    @Query("DELETE FROM podcastTrack WHERE podcastId = :podcastId")
    void deleteByPodcastId(long podcastId);

    @Query("DELETE FROM podcastTrack")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PodcastTrack> podcastTracks);
}

/*
 * Declares storage for favorite tracks keyed by track id, shaped like the other favorite sources:
 * insert and delete return nothing, getAdd and getRemove emit once as Singles, and get is observed
 * as LiveData.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.FavoriteTrack;

import io.reactivex.Single;

import java.util.List;

public interface IFavoriteTracksLocalDataSource {

    void insert(@NonNull FavoriteTrack favoriteTrack);

    void delete(long trackId);

    Single<List<FavoriteTrack>> getAdd();

    Single<List<FavoriteTrack>> getRemove();

    @NonNull
    LiveData<List<FavoriteTrack>> get();

    void deleteAll();
}

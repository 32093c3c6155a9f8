/*
 * Packs several small favorites callbacks into one class, with the type fixed at construction
 * choosing what each interface method does. Errors go to ProcessErrorHelper, apply maps loaded
 * favorites or a count through FavoritesHelper, then turns a finished task into a fixed status
 * code, and doActionInNewThread runs one local repository or helper action. Each method switches
 * on type independently, so a code listed in one method falls to the default branch of the others.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.evroren.recradio.common.ProcessErrorHelper;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.favorites.FavoritesHelper;

import java.util.List;

public final class FavoritesCallback implements ErrorConsumer, CompletableMapper, RequestListener, TaskRunner, Continuation {

    public final int type;

    public FavoritesCallback(int i) {
        this.type = i;
    }

    @Override
    public void accept(Object obj) {
        // Ignores type; an argument that is not a Throwable fails the cast with
        // ClassCastException.
        ProcessErrorHelper.processError((Throwable) obj);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 10:
                return FavoritesHelper.mapStations((List) obj);
            case 15:
                return FavoritesHelper.mapPodcasts((List) obj);
            case 17:
                return FavoritesHelper.mapTracks((List) obj);
            case 19:
                return FavoritesHelper.mapPodcastTracks((List) obj);
            case 21:
                // Only this code expects an Integer; every other code expects a List.
                return FavoritesHelper.mapCount((Integer) obj);
            case 22:
                return FavoritesHelper.mapStationIds((List) obj);
            case 25:
                return FavoritesHelper.mapPodcastIds((List) obj);
            case 26:
                return FavoritesHelper.mapTrackIds((List) obj);
            // Every code not listed above, including codes listed in the other methods, maps
            // podcast track ids.
            default:
                return FavoritesHelper.mapPodcastTrackIds((List) obj);
        }
    }

    @Override
    public Object then(Task task) {
        int config;
        switch (this.type) {
            case 28:
                config = 403;
                break;
            default:
                config = -1;
                break;
        }
        // Boxed because Continuation.then returns an Object.
        return Integer.valueOf(config);
    }

    @Override
    public void doActionInNewThread() {
        // Codes 0 to 4 call the station repository, 5 to 8 the track repository, and the listed
        // codes from 9 to 20 the helper.
        switch (this.type) {
            case 0:
                FavoriteStationRepository.doNothingAddStationsLocal();
                return;
            case 1:
                FavoriteStationRepository.doNothingRemoveStationsLocal();
                return;
            case 2:
                FavoriteStationRepository.doNothingAddPodcastsLocal();
                return;
            case 3:
                FavoriteStationRepository.doNothingRemovePodcastsLocal();
                return;
            case 4:
                FavoriteStationRepository.doNothingRemoveTracksLocal();
                return;
            case 5:
                FavoriteTrackRepository.doNothingAddTracksLocal();
                return;
            case 6:
                FavoriteTrackRepository.doNothingRemoveTracksLocal();
                return;
            case 7:
                FavoriteTrackRepository.doNothingAddPodcastTracksLocal();
                return;
            case 8:
                FavoriteTrackRepository.doNothingRemovePodcastTracksLocal();
                return;
            case 9:
                FavoritesHelper.doNothingAddStationsLocal();
                return;
            case 11:
                FavoritesHelper.doNothingAddPodcastTracksLocal();
                return;
            case 12:
                FavoritesHelper.doNothingAddTracksLocal();
                return;
            case 13:
                FavoritesHelper.doNothingRemovePodcastTracksLocal();
                return;
            case 14:
                FavoritesHelper.doNothingRemovePodcastsLocal();
                return;
            case 16:
                FavoritesHelper.doNothingRemoveStationsLocal();
                return;
            case 20:
                FavoritesHelper.doNothingRemoveTracksLocal();
                return;
            default:
                // Reached by every code not listed, e.g. 10 or 28, which the other methods use.
                FavoritesHelper.doNothingAddPodcastsLocal();
                return;
        }
    }
}

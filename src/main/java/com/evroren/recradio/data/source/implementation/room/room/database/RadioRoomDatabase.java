/*
 * Declares the Room database: the entity classes it holds, its schema version and one accessor per
 * DAO, whose bodies Room generates. getDatabase builds one shared instance on first use and
 * returns it afterwards. DAOs taken from that instance share its invalidation tracking, so a
 * LiveData query re-runs after writes made through any other DAO of the same instance.
 */
package com.evroren.recradio.data.source.implementation.room.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evroren.recradio.data.model.banners.Banner;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastsOrdered;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationListened;
import com.evroren.recradio.data.model.stations.StationOrdered;
import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.implementation.room.room.dao.BannerDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.CityDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationListenedDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao;

/**
 * The app's local store. One instance per process; older files are brought up to this version
 * by the steps of MigrationSchemes.
 */
@Database(entities = {Station.class, StationListened.class, StationOrdered.class, StationTag.class,
        FavoriteStation.class, FavoriteTrack.class, RecentlyListenedTrack.class, Podcast.class,
        PodcastTrack.class, PodcastsOrdered.class, FavoritePodcast.class, FavoritePodcastTrack.class,
        Banner.class, City.class, Newsletter.class, Ticket.class, SkuData.class, RecentSearch.class},
        version = 18, exportSchema = false)
public abstract class RadioRoomDatabase extends RoomDatabase {

    // File name of the database in the app's private database directory. Changing it opens a new,
    // empty file and leaves the old data behind.
    public static final String DATABASE_NAME = "radio_database";

    // volatile makes a fully built instance, written by one thread, visible to other threads that
    // read it outside the lock.
    private static volatile RadioRoomDatabase INSTANCE;

    // Each accessor is implemented by Room's generated subclass, and its queries run against this
    // database instance.
    public abstract StationDao stationDao();

    public abstract StationListenedDao stationListenedDao();

    public abstract StationOrdersDao stationOrdersDao();

    public abstract StationTagDao stationTagDao();

    public abstract FavoriteStationDao favoriteStationDao();

    public abstract FavoriteTrackDao favoriteTrackDao();

    public abstract RecentlyListenedTrackDao recentlyListenedTrackDao();

    public abstract PodcastDao podcastDao();

    public abstract PodcastTrackDao podcastTrackDao();

    public abstract PodcastsOrdersDao podcastsOrdersDao();

    public abstract FavoritePodcastDao favoritePodcastDao();

    public abstract FavoritePodcastTrackDao favoritePodcastTrackDao();

    public abstract BannerDao bannerDao();

    public abstract CityDao cityDao();

    public abstract NewsletterDao newsletterDao();

    public abstract TicketDao ticketDao();

    public abstract SkuDataDao skuDataDao();

    public abstract RecentSearchDao recentSearchDao();

    public static RadioRoomDatabase getDatabase(Context context) {
        // First check, without the lock: once the instance exists, calls return it with no
        // synchronisation.
        if (INSTANCE == null) {
            synchronized (RadioRoomDatabase.class) {
                // Second check, inside the lock: a thread that waited here while another built the
                // instance must not build a second one.
                if (INSTANCE == null) {
                    // Room links these steps from the file's stored version up to 18. At each
                    // start it takes the step that reaches furthest without passing 18, so a
                    // version 1 file goes straight to 12 and then one version at a time. No
                    // destructive fallback is set, so a file whose version has no path to 18 makes
                    // the first open throw instead of being wiped.
                    MigrationSchemes migrations = MigrationSchemes.INSTANCE;
                    // The application context keeps the singleton from holding on to whichever
                    // activity called first. The builder gets no allowMainThreadQueries, so Room
                    // throws when a query runs on the main thread. The Sync DAO methods therefore
                    // need a worker thread, while LiveData queries run on Room's own executor.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), RadioRoomDatabase.class, DATABASE_NAME)
                            .addMigrations(migrations.getMIGRATION_1_11(), migrations.getMIGRATION_1_12(),
                                    migrations.getMIGRATION_2_3(), migrations.getMIGRATION_3_4(),
                                    migrations.getMIGRATION_4_5(), migrations.getMIGRATION_5_6(),
                                    migrations.getMIGRATION_6_7(), migrations.getMIGRATION_7_8(),
                                    migrations.getMIGRATION_8_9(), migrations.getMIGRATION_9_10(),
                                    migrations.getMIGRATION_10_11(), migrations.getMIGRATION_11_12(),
                                    migrations.getMIGRATION_12_13(), migrations.getMIGRATION_13_14(),
                                    migrations.getMIGRATION_14_15(), migrations.getMIGRATION_15_16(),
                                    migrations.getMIGRATION_16_17(), migrations.getMIGRATION_17_18())
                            .build();
                }
            }
        }
        // Returns the same object on every later call, whatever context is passed.
        return INSTANCE;
    }
}

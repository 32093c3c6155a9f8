package com.evroren.recradio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A database file of every older version that MigrationSchemes handles opens as version 18 and
 * keeps its rows. An older file is made from a new one by taking out what later versions added.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioRoomDatabaseMigrationTest {

    /** Version that added each column or table, and the statement that takes it out again. */
    private static final Object[][] ADDED = {
            {3, "ALTER TABLE podcast DROP COLUMN isNew"},
            {4, "ALTER TABLE podcast DROP COLUMN new_tracks_count"},
            {5, "ALTER TABLE podcastTrack DROP COLUMN isNew"},
            {6, "ALTER TABLE station DROP COLUMN tooltip"},
            {7, "ALTER TABLE favoritePodcast DROP COLUMN count"},
            {7, "ALTER TABLE podcast DROP COLUMN trackCount"},
            {12, "ALTER TABLE station DROP COLUMN streamHls"},
            {13, "ALTER TABLE favoriteStation DROP COLUMN position"},
            {14, "ALTER TABLE stationTag DROP COLUMN isGenre"},
            {14, "ALTER TABLE stationTag DROP COLUMN svg"},
            {15, "DROP TABLE podcastsOrdered"},
            {16, "ALTER TABLE podcast DROP COLUMN description"},
            {17, "ALTER TABLE station DROP COLUMN bgImage"},
    };

    @Test
    public void everyOlderVersionMigratesToTheCurrentSchemaAndKeepsItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int version = 1; version <= 17; version++) {
            resetDatabase(context);
            // Version 1 goes straight to 12 in one step, so it must already hold what 2..11 added.
            int lastPresent = version == 1 ? 11 : version;
            String path = context.getDatabasePath(RadioRoomDatabase.DATABASE_NAME).getPath();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
            for (Object[] added : ADDED) {
                if ((int) added[0] > lastPresent) {
                    db.execSQL((String) added[1]);
                }
            }
            db.execSQL("INSERT INTO station (id, prefix, title, isNew, duration) VALUES (7, 'rock', 'Rock', 1, 0)");
            db.setVersion(version);
            db.close();

            List<Station> stations = onWorker(() ->
                    RadioRoomDatabase.getDatabase(context).stationDao().getStationsSync());

            assertEquals("from version " + version, 1, stations.size());
            Station station = stations.get(0);
            assertEquals("Rock", station.getTitle());
            assertEquals("", station.getTooltip());
            assertNull(station.getStreamHls());
            assertFalse(onWorker(() -> RadioRoomDatabase.getDatabase(context).podcastDao().getPodcastsSync()).size() > 0);
        }
    }

    /** Creates an empty file of the current version and forgets the open instance. */
    private static void resetDatabase(Context context) throws Exception {
        Field instance = RadioRoomDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        RadioRoomDatabase open = (RadioRoomDatabase) instance.get(null);
        if (open != null) {
            open.close();
            instance.set(null, null);
        }
        context.deleteDatabase(RadioRoomDatabase.DATABASE_NAME);
        onWorker(() -> RadioRoomDatabase.getDatabase(context).getOpenHelper().getWritableDatabase().getVersion());
        ((RadioRoomDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    /** Room refuses queries on the main thread. */
    static <T> T onWorker(java.util.concurrent.Callable<T> callable) throws Exception {
        return Executors.newSingleThreadExecutor().submit(callable).get();
    }
}

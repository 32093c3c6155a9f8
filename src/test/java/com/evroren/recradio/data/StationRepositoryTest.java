package com.evroren.recradio.data;

import static com.evroren.recradio.data.RadioRoomDatabaseMigrationTest.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationOrdered;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Replacing the station list keeps the user's order for known stations, numbers new ones after
 * them, and marks a station new only while it has not been listened to.
 */
@RunWith(RobolectricTestRunner.class)
public class StationRepositoryTest extends InPlaceRoomTestBase {

    @Test
    public void replaceKeepsOrderAndClearsNewFlagOfListenedStations() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        StationRepository repository = new StationRepository(context);

        onWorker(() -> {
            repository.insertListenedStation(station(2, false));
            repository.replace(Arrays.asList(station(1, true), station(2, true), station(3, false)));
            // A station that arrives later goes after the ones already ordered, wherever the
            // server lists it.
            repository.replace(Arrays.asList(station(4, true), station(1, true), station(2, true), station(3, false)));
            return null;
        });

        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), stationOrder(db));

        Map<Long, Boolean> isNew = new HashMap<>();
        for (Station station : onWorker(() -> db.stationDao().getStationsSync())) {
            isNew.put(station.getId(), station.isNew());
        }
        assertTrue(isNew.get(1L));
        assertFalse(isNew.get(2L));
        assertFalse(isNew.get(3L));
        assertTrue(isNew.get(4L));

        // Listening clears the flag of the stored row too.
        onWorker(() -> {
            repository.insertListenedStation(db.stationDao().getStationSync(4));
            return null;
        });
        assertFalse(onWorker(() -> db.stationDao().getStationSync(4)).isNew());
    }

    @Test
    public void anOldSavedOrderWithAMissingEntryStillOrdersTheStations() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An older build saved the order as prefixes; its second entry is missing.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("order_size", 2).putString("order_0", "s3").commit();
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        StationRepository repository = new StationRepository(context);

        onWorker(() -> {
            repository.replace(Arrays.asList(station(1, false), station(2, false), station(3, false)));
            return null;
        });

        assertEquals(Arrays.asList(3L, 1L, 2L), stationOrder(db));
    }

    /** The station ids in their stored order. */
    private static List<Long> stationOrder(RadioRoomDatabase db) throws Exception {
        List<Long> order = new ArrayList<>();
        for (StationOrdered ordered : onWorker(() -> db.stationOrdersDao().getAll())) {
            order.add(ordered.stationId);
        }
        return order;
    }

    private static Station station(long id, boolean isNew) {
        Station station = new Station();
        station.id = id;
        station.prefix = "s" + id;
        station.title = "Station " + id;
        station.isNew = isNew;
        return station;
    }
}

package com.evroren.recradio.data;

import static com.evroren.recradio.data.RadioRoomDatabaseMigrationTest.onWorker;

import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** What the repository tests share: Rx runs in place, and each test starts on empty tables. */
public abstract class InPlaceRoomTestBase {

    @Before
    public void runRxInPlaceOnEmptyTables() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The database instance outlives each test's application.
        onWorker(() -> {
            RadioRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}

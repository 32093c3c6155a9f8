/*
 * Checks the recent-search store through its repository and reads the rows back through the DAO,
 * in the order the DAO returns them. The base class runs Rx in place and empties the tables before
 * the test, so the list starts empty. Every repository and DAO call goes through onWorker, because
 * Room refuses queries on the main thread.
 */
package com.evroren.recradio.data;

import static com.evroren.recradio.data.RadioRoomDatabaseMigrationTest.onWorker;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recent.RecentSearchRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recent searches: newest first, no repeats, empty text ignored, at most 50. */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchRepositoryTest extends InPlaceRoomTestBase {

    @Test
    public void searchMovesToFrontOnceAndOldestIsDroppedPastFifty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecentSearchRepository repository = new RecentSearchRepository(context);

        onWorker(() -> {
            repository.add("rock");
            repository.add("jazz");
            repository.add("");
            // Adding "rock" again moves it ahead of "jazz" instead of storing a second row. The
            // empty text is dropped, which leaves the expected order rock, jazz.
            repository.add("rock");
            return null;
        });
        assertEquals(Arrays.asList("rock", "jazz"), texts(context));

        onWorker(() -> {
            // Adding 49 new texts to the two stored ones makes 51, one past the limit of 50. The
            // oldest entry, "jazz", falls off, leaving q48 down to q0 and then "rock" at index 49.
            for (int i = 0; i < 49; i++) {
                repository.add("q" + i);
            }
            return null;
        });
        List<String> texts = texts(context);
        assertEquals(50, texts.size());
        assertEquals("q48", texts.get(0));
        assertEquals("rock", texts.get(49));
    }

    /**
     * Collects the texts in the DAO's order, which the assertions expect to be newest first.
     */
    private static List<String> texts(Context context) throws Exception {
        List<String> texts = new ArrayList<>();
        for (RecentSearch search : onWorker(() -> RadioRoomDatabase.getDatabase(context).recentSearchDao().getRecentSearchesSync())) {
            texts.add(search.getText());
        }
        return texts;
    }
}

/*
 * Adds three event URLs to a RequestPool with their timestamps and checks that only the ones
 * within one day are selected and that delete removes a row by its id.
 */
package ru.telvetro.sdk.loader.model;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK keeps the event URLs that it could not send for one day, for a resend. */
@RunWith(RobolectricTestRunner.class)
public class RequestPoolTest {
    @Test
    public void keepsTodaysRequestsDropsDeletedAndExpiredOnes() {
        RequestPool pool = new RequestPool(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        pool.add(now, "http://127.0.0.1/event/a");
        pool.add(now - 1000, "http://127.0.0.1/event/b");
        // Two days old, this entry falls outside the one-day window, so only two records are
        // selected.
        pool.add(now - 2L * 24 * 60 * 60 * 1000, "http://127.0.0.1/event/old");

        List<RequestPool.Item> items = pool.selectActualRecords();
        assertEquals(2, items.size());
        pool.delete(items.get(0).id);

        items = pool.selectActualRecords();
        assertEquals(1, items.size());
        // Deleting the first selected record left b, so the first one returned was a.
        assertEquals("http://127.0.0.1/event/b", items.get(0).url);
    }
}

/*
 * Stores timestamped URLs as rows of the SQLite table "Requests" through DatabaseHelper, so they
 * can be read back later and removed one at a time by row id. Every public method takes one static
 * lock, opens a writable database and closes it in a finally block, so calls from any thread and
 * any RequestPool instance run one after another. Reading first deletes rows whose time is older
 * than one day before the current clock, so selectActualRecords returns only recent rows, each as
 * an Item carrying the id that delete needs.
 */
package ru.telvetro.sdk.loader.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ru.telvetro.sdk.loader.model.db.DatabaseHelper;

public class RequestPool {
    /**
     * Static, so every RequestPool instance shares it and database access is serialized across
     * instances.
     */
    private static Object          lock           = new Object();
    private              DatabaseHelper dbHelper;

    private static final String TABLE = "Requests";
    private static final String ID    = "_id";
    private static final String TIME = "time";
    private static final String URL = "url";

    /**
     * 86,400,000 milliseconds, which fits in an int; stored times must be in milliseconds to be
     * compared against it.
     */
    private static final int ONE_DAY = 24 * 60 * 60 * 1000;

    public RequestPool(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public static class Item {
        public int id;
        public long time;
        public String url;

        public Item(int id, long time, String url) {
            this.id = id;
            this.time = time;
            this.url = url;
        }
    }

    public void add(long time, String url) {
        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put(TIME, time);
                values.put(URL, url);

                db.insert(TABLE, null, values);
                Log.d("RequestPool/events", "event added " + url);
            } finally {
                db.close();
            }
        }
    }

    public void delete(int id) {
        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                // The int id is concatenated straight into the where clause; an id with no row
                // deletes nothing and raises no error.
                db.delete(TABLE, ID + "= " + id, null);
                Log.d("RequestPool/events", "event deleted " + id);
            } finally {
                db.close();
            }
        }
    }

    public List<Item> selectActualRecords() {
        synchronized (lock) {
            List<Item> result = new ArrayList();

            String[] cols = {
                    ID,
                    TIME,
                    URL,
            };

            // A writable database is needed because clearExpired deletes rows before the query
            // runs.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                clearExpired(db);

                // Distinct over all three columns with no selection or ordering, so rows come back
                // in whatever order the database returns them.
                Cursor cursor = db.query(true, TABLE, cols, null, null, null, null,
                        null, null);
                // An empty table or a null cursor leaves the result empty; moveToFirst must run
                // before the do-while reads the first row.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        int id = cursor.getInt(cursor.getColumnIndex(ID));
                        long time = cursor.getLong(cursor.getColumnIndex(TIME));
                        String url = cursor.getString(cursor.getColumnIndex(URL));

                        Item i = new Item(id, time, url);
                        result.add(i);
                    } while (cursor.moveToNext());
                }
                if (cursor != null)
                    cursor.close();
                Log.d("RequestPool/events", "selectActualRecords count " + result.size());
            } finally {
                db.close();
            }

            return result;
        }
    }
    private void clearExpired(SQLiteDatabase db) {
        // Example: with the clock at 1,000,000,000 the cutoff is 913,600,000; a row with time
        // 913,599,999 is deleted, while one at exactly the cutoff is kept because the comparison
        // is strict.
        long aDayAgo = System.currentTimeMillis() - ONE_DAY;
        db.delete(TABLE, TIME + "< " + aDayAgo, null);
        Log.d("RequestPool/events", "clearing expired items");
    }
}

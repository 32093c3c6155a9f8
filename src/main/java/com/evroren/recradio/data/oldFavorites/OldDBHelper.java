/*
 * Opens the legacy "RadioRecord" database (schema 6) and reads its `favorites` table for
 * migration. Reads are split by content type into tracks and shows, newest first. The helper can
 * report whether the table exists and can drop it. Opening a fresh database runs `onCreate`, which
 * creates an empty `favorites` table, so the first existence check on a new install reports true.
 */
package com.evroren.recradio.data.oldFavorites;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OldDBHelper extends SQLiteOpenHelper {
    public static final String CONTENT_TYPE_TRACK = "track";
    public static final String CONTENT_TYPE_SHOW = "show";
    Context context;

    public OldDBHelper(Context context) {
        // Version 6 decides when `onUpgrade` runs; an older stored version triggers it on the
        // first database open.
        super(context, "RadioRecord", null, 6);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Removes leftover legacy tables; `IF NOT EXISTS` on `favorites` keeps existing rows
        // intact.
        db.execSQL("DROP TABLE IF EXISTS subscribe");
        db.execSQL("DROP TABLE IF EXISTS downloaded");
        db.execSQL("DROP TABLE IF EXISTS stations");
        db.execSQL("DROP TABLE IF EXISTS banners");
        db.execSQL("DROP TABLE IF EXISTS tickets");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only schema 4 needs its rows remapped: title→song, artist→title, url→link,
        // cover_url→image600, entity→content_type, description→playlist.
        if (oldVersion == 4) {
            db.execSQL("DROP TABLE IF EXISTS stations");
            db.execSQL("BEGIN TRANSACTION;");
            db.execSQL("ALTER TABLE favorites RENAME TO _favorites_old;");
            db.execSQL("CREATE TABLE favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
            db.execSQL("INSERT INTO favorites (song, title, link, image600, content_type, playlist)  SELECT title, artist, url, cover_url, entity, description  FROM _favorites_old;");
            db.execSQL("COMMIT;");
            db.execSQL("DROP TABLE IF EXISTS _favorites_old");
        }
        // Runs for every upgrade path, so the other legacy tables are dropped and `favorites`
        // exists afterward.
        onCreate(db);
    }

    public void dropFavorites() {
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS favorites");
    }

    public boolean hasFavoritesTable() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            // Counts schema entries named `favorites` of type table; a count of 1 means it exists.
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "favorites"});
            if (!cursor.moveToFirst()) {
                return false;
            }
            int count = cursor.getInt(0);
            return count > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public List<OldFavorite> getTrackFavorites() {
        return getFavorites(CONTENT_TYPE_TRACK);
    }

    public List<OldFavorite> getPodcastFavorites() {
        return getFavorites(CONTENT_TYPE_SHOW);
    }

    private List<OldFavorite> getFavorites(String contentType) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        List<OldFavorite> list = new ArrayList<>();
        try {
            // Rows of one content type, ordered by descending id so the newest favorites come
            // first.
            cursor = db.query("favorites", null, "content_type = ?", new String[] {contentType}, null, null, "id DESC");

            if (cursor.moveToFirst()) {
                // The `link` column feeds the `mp3` field of each `OldFavorite`.
                int mp3Index = cursor.getColumnIndex("link");
                int imageIndex = cursor.getColumnIndex("image600");
                int songIndex = cursor.getColumnIndex("song");
                int titleIndex = cursor.getColumnIndex("title");
                do {
                    list.add(new OldFavorite(
                            cursor.getString(mp3Index),
                            cursor.getString(imageIndex),
                            cursor.getString(songIndex),
                            cursor.getString(titleIndex)
                    ));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // Any read error is logged and the rows collected so far are returned.
            Timber.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Closes the helper's database after each read.
        close();
        return list;
    }
}

/*
 * Opens the legacy local SQLite database of favorites and reads its rows back for migration.
 * Opening the file creates or upgrades the schema so that a favorites table exists, and the
 * readers return rows filtered by content_type, newest first. hasFavoritesTable and dropFavorites
 * let the migration check for the table and remove it once it is done.
 */
package com.evroren.recradio.data.old;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

public class OldDBHelper extends SQLiteOpenHelper {
    /**
     * Values stored in content_type, which getTrackFavorites and getPodcastFavorites filter on.
     */
    public static final String CONTENT_TYPE_TRACK = "track";
    public static final String CONTENT_TYPE_SHOW = "show";

    final Context context;

    public OldDBHelper(Context context) {
        // No CursorFactory is given; when the version differs from the file on disk, onUpgrade
        // runs the first time the database is opened.
        super(context, "RadioRecord", null, 6);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs for a new file and after every upgrade; it drops the other legacy tables, and IF
        // NOT EXISTS keeps an existing favorites table and its rows.
        db.execSQL("DROP TABLE IF EXISTS subscribe");
        db.execSQL("DROP TABLE IF EXISTS downloaded");
        db.execSQL("DROP TABLE IF EXISTS stations");
        db.execSQL("DROP TABLE IF EXISTS banners");
        db.execSQL("DROP TABLE IF EXISTS tickets");

        db.execSQL("CREATE TABLE IF NOT EXISTS favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 4 rebuilds favorites, copying columns by position: title
        // into song, artist into title, url into link, cover_url into image600, entity into
        // content_type and description into playlist.
        if (oldVersion == 4) {
            db.execSQL("DROP TABLE IF EXISTS stations");

            db.execSQL("BEGIN TRANSACTION;");
            db.execSQL("ALTER TABLE favorites RENAME TO _favorites_old;");

            db.execSQL("CREATE TABLE favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");

            db.execSQL("INSERT INTO favorites (song, title, link, image600, content_type, playlist)" +
                    "  SELECT title, artist, url, cover_url, entity, description" +
                    "  FROM _favorites_old;");

            db.execSQL("COMMIT;");

            db.execSQL("DROP TABLE IF EXISTS _favorites_old");
        }

        // Reached from every old version, so the other legacy tables are dropped after any
        // upgrade.
        onCreate(db);
    }

    public void dropFavorites() {
        SQLiteDatabase db = getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS favorites");
    }

    @NonNull
    private List<OldFavorite> getFavorites(String entityType) {
        SQLiteDatabase db = getWritableDatabase();
        List<OldFavorite> favorites = new ArrayList<>();

        Cursor cursor = null;
        try {
            // content_type is passed as a bound parameter, and id DESC returns the most recently
            // inserted rows first.
            cursor = db.query("favorites", null, "content_type = ?", new String[]{entityType}, null, null, "id DESC");
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once by name and then passed to OldFavorite in the
                // order link, image, song, title.
                int linkIndex = cursor.getColumnIndex("link");
                int imageIndex = cursor.getColumnIndex("image600");
                int songIndex = cursor.getColumnIndex("song");
                int titleIndex = cursor.getColumnIndex("title");
                do {
                    favorites.add(new OldFavorite(
                            cursor.getString(linkIndex),
                            cursor.getString(imageIndex),
                            cursor.getString(songIndex),
                            cursor.getString(titleIndex)));
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            // A failure is reported to RxJava's global handler, and the rows read up to that point
            // are still returned, so the result is never null.
            RxJavaPlugins.onError(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Closes the helper's database after each read.
        close();
        return favorites;
    }

    @NonNull
    public List<OldFavorite> getPodcastFavorites() {
        return getFavorites(CONTENT_TYPE_SHOW);
    }

    @NonNull
    public List<OldFavorite> getTrackFavorites() {
        return getFavorites(CONTENT_TYPE_TRACK);
    }

    public boolean hasFavoritesTable() {
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = null;
        try {
            // Counts sqlite_master entries of type table named favorites, so the method returns
            // true only when that table exists.
            cursor = db.rawQuery(
                    "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[]{"table", "favorites"});
            if (cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}

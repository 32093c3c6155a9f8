/*
 * The helper opens digitalbox_sdk.db and creates the Requests table on first open. A higher
 * VERSION makes onUpgrade drop the table and create it again, so any stored rows are lost.
 */
package ru.telvetro.sdk.loader.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's own database: the "Requests" table of RequestPool (event URLs kept for a resend).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "digitalbox_sdk.db";
    private static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row gets an auto-increment id. Both the time and the url are required.
        db.execSQL("CREATE TABLE Requests (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL, url TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Requests");
        onCreate(db);
    }
}

/*
 * Keeps the app's local SQLite copy of stations, favorites, banners and tickets, each in its own
 * table. The add methods write cached lists in one transaction per batch, and the get methods read
 * them back in id order; favorites are looked up by artist and song. Most methods open the
 * database through getWritableDatabase and close the helper before returning, so callers get plain
 * objects back and no open cursor. The schema version passed to the constructor drives onUpgrade,
 * which migrates older layouts and then reruns onCreate.
 */
package com.evroren.recradio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evroren.recradio.content.Banner;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.content.TicketsContent;
import com.evroren.recradio.content.TrackContent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

	Context context;

	/**
	 * The database file is "RadioRecord" with schema version 6; raising this number makes
	 * SQLiteOpenHelper call onUpgrade with the stored version on the next open.
	 */
	public DBHelper(Context context) {
		super(context, "RadioRecord", null, 6);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Drops two tables that appear nowhere else in the schema; every CREATE uses IF NOT
		// EXISTS, so onCreate can be rerun from onUpgrade without touching the four tables it
		// keeps.
		db.execSQL("DROP TABLE IF EXISTS subscribe");
		db.execSQL("DROP TABLE IF EXISTS downloaded");
		db.execSQL("CREATE TABLE IF NOT EXISTS stations(id integer primary key autoincrement,prefix text,title text,phone text,icon_png text,has_feedback boolean,feedback_text text, stream text, stream_64 text, stream_320 text, schedule text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS banners(id integer primary key autoincrement,link text,image text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS tickets(id integer primary key autoincrement,name text,city text,button text,date text,month text,image text,link text,button_link text);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only versions 4 and 5 get a migration step; any other older version goes straight to
		// onCreate, which only adds missing tables.
		if (oldVersion == 4) {
			// From version 4, stations is dropped and later recreated by onCreate with the
			// stream_64 and stream_320 columns, so cached station rows are lost, while favorites
			// are copied into the new column layout.
			db.execSQL("DROP TABLE IF EXISTS stations");
			db.execSQL("BEGIN TRANSACTION;");
			db.execSQL("ALTER TABLE favorites RENAME TO _favorites_old;");
			db.execSQL("CREATE TABLE favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
			// Old columns map by position: title to song, artist to title, url to link, cover_url
			// to image600, entity to content_type and description to playlist.
			db.execSQL("INSERT INTO favorites (song, title, link, image600, content_type, playlist)  SELECT title, artist, url, cover_url, entity, description  FROM _favorites_old;");
			db.execSQL("COMMIT;");
		} else if (oldVersion == 5) {
			// Version 5 already has a stations table, so the two stream columns are added in
			// place; the onCreate that follows leaves the table alone because of IF NOT EXISTS.
			String upgradeQuery1 = "ALTER TABLE stations ADD COLUMN stream_64 text";
			String upgradeQuery2 = "ALTER TABLE stations ADD COLUMN stream_320 text";

			db.execSQL(upgradeQuery1);
			db.execSQL(upgradeQuery2);
		}
		onCreate(db);
	}

	/**
	 * Appends rows and keeps existing ones, so repeated calls store the same stations again unless
	 * the table is emptied first with clear.
	 */
	public void addStations(List<RadioItem> items) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();

		for (RadioItem item : items) {
			ContentValues station = new ContentValues();
			station.put("prefix", item.getPrefix());
			station.put("title", item.getRadioTitle());
			station.put("icon_png", item.getLogo());
			// stream_128 is stored in the column named plain stream, and getStations reads it back
			// from there.
			station.put("stream", item.getStream().stream_128);
			station.put("stream_64", item.getStream().stream_64);
			station.put("stream_320", item.getStream().stream_320);
			station.put("has_feedback", item.hasFeedback());
			station.put("schedule", item.getSchedule());
			station.put("feedback_text", item.getFeedbackText());
			station.put("phone", item.getPhone());
			db.insert("stations", null, station);
		}
		// Marked successful only after every row is inserted, so endTransaction commits the whole
		// batch as one unit.
		db.setTransactionSuccessful();

		db.endTransaction();
		close();
	}

	/**
	 * Rebuilds RadioItems in insertion order with fixed asset artwork and fixed labels; schedule,
	 * phone and feedback are set afterwards because the constructor does not take them. An empty
	 * table yields a single built-in station, so the returned list is never empty.
	 */
	public ArrayList<RadioItem> getStations() {
		Cursor c = this.getWritableDatabase().query("stations", null, null, null, null, null, "id ASC");
		ArrayList<RadioItem> items = new ArrayList<RadioItem>();
		if (c.moveToFirst()) {
			int prefix = c.getColumnIndex("prefix");
			int title = c.getColumnIndex("title");
			int phone = c.getColumnIndex("phone");
			int icon_png = c.getColumnIndex("icon_png");
			int has_feedback = c.getColumnIndex("has_feedback");
			int feedback_text = c.getColumnIndex("feedback_text");
			int stream_128 = c.getColumnIndex("stream");
			int stream_64 = c.getColumnIndex("stream_64");
			int stream_320 = c.getColumnIndex("stream_320");
			int schedule = c.getColumnIndex("schedule");
			do {
				RadioItem.Stream radioStream = new RadioItem.Stream();
				radioStream.stream_64 = c.getString(stream_64);
				radioStream.stream_128 = c.getString(stream_128);
				radioStream.stream_320 = c.getString(stream_320);
				RadioItem radioItem = new RadioItem(radioStream,
						"file:///android_asset/rr_600.jpg",
						"file:///android_asset/rr_600.jpg", c.getString(title),
						"Radio", "Online", c.getString(prefix), c.getString(icon_png));
				radioItem.setSchedule(c.getString(schedule));
				radioItem.setPhone(c.getString(phone));
				// ContentValues stores the boolean as an integer, so any value above 0 reads back
				// as true.
				radioItem.setFeedback(c.getInt(has_feedback) > 0, c.getString(feedback_text));
				items.add(radioItem);
			} while (c.moveToNext());
		}
		c.close();
		close();
		if (items.size() <= 0) {
			RadioItem.Stream stream = new RadioItem.Stream();
			stream.stream_64 = "http://air.stream.example:805/rr_aac_64";
			stream.stream_128 = "http://air.stream.example:805/rr_128";
			stream.stream_320 = "http://air.stream.example:805/rr_320";
			RadioItem radioItem = new RadioItem(stream, "file:///android_asset/rr_600.jpg", "file:///android_asset/rr_600.jpg", "Default Station", "Radio", "Online", "rr", "file:///android_asset/rr.png");
			items.add(radioItem);
		}
		return items;
	}

	/**
	 * Returns the new row id from insert cast to int, which is -1 on failure. The artist goes into
	 * the title column, which is the same pairing isFavorites and removeFavorite match on.
	 */
	public int addFavorite(RadioItem radioItem) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues favorite = new ContentValues();
		favorite.put("title", radioItem.getArtist());
		favorite.put("song", radioItem.getSong());
		favorite.put("link", radioItem.getPreviewURL());
		favorite.put("image600", radioItem.getArtworkUrl());
		favorite.put("content_type", radioItem.getContentType());
		favorite.put("playlist", radioItem.getTracklist());
		int id = (int) db.insert("favorites", null, favorite);
		close();
		return id;
	}

	/**
	 * True when at least one favorite has the same artist and song; the content type is not
	 * compared.
	 */
	public boolean isFavorites(RadioItem item) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.query("favorites", null, "title = ? AND song = ?", new String[]{item.getArtist(), item.getSong()}, null, null, null);
		if (c.moveToFirst()) {
			c.close();
			close();
			return true;
		} else {
			c.close();
			close();
			return false;
		}
	}

	/**
	 * Deletes every row with that artist and song, so duplicates left by repeated addFavorite
	 * calls are removed together.
	 */
	public void removeFavorite(RadioItem item) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("favorites", "title = ? AND song = ?", new String[]{item.getArtist(), item.getSong()});
	}

	/**
	 * Returns the favorites of one content type, newest first by id. Each item gets a fixed
	 * station title and an id that TrackContent.longHash derives from its toString.
	 */
	public ArrayList<RadioItem> getFavorites(String entity) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<RadioItem> favorites = new ArrayList<RadioItem>();
		Cursor c = db.query("favorites", null, "content_type = ?", new String[]{entity}, null, null, "id DESC");
		if (c.moveToFirst()) {
			int idRow = c.getColumnIndex("id");
			int titleRow = c.getColumnIndex("title");
			int songRow = c.getColumnIndex("song");
			int coverRow = c.getColumnIndex("image600");
			int urlRow = c.getColumnIndex("link");
			int descriptionRow = c.getColumnIndex("playlist");
			int entityRow = c.getColumnIndex("content_type");
			do {
				// The stored link becomes the item's only stream URL, and the cover fills both
				// image arguments.
				RadioItem track = new RadioItem(new RadioItem.Stream(c.getString(urlRow)), c.getString(coverRow), c.getString(coverRow), "Избранное", c.getString(songRow), c.getString(titleRow));
				track.setContentType(c.getString(entityRow));
				track.setId(TrackContent.longHash(track.toString()));

				favorites.add(track);
			} while (c.moveToNext());
		}
		c.close();
		close();
		return favorites;
	}

	/**
	 * Appends in one transaction like addStations; getBanners returns them in the same insertion
	 * order.
	 */
	public void addBanners(List<Banner> items) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();

		for (Banner item : items) {
			ContentValues station = new ContentValues();
			station.put("image", item.image);
			station.put("link", item.url);
			db.insert("banners", null, station);
		}
		db.setTransactionSuccessful();

		db.endTransaction();
		close();
	}

	public List<Banner> getBanners() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.query("banners", null, null, null, null, null, "id ASC");
		List<Banner> items = new LinkedList<>();
		if (c.moveToFirst()) {
			int image = c.getColumnIndex("image");
			int link = c.getColumnIndex("link");
			do {
				Banner banner = new Banner(c.getString(image), c.getString(link));

				items.add(banner);
			} while (c.moveToNext());
		}
		c.close();
		close();
		return items;
	}

	public void addTickets(List<TicketsContent.Ticket> items) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();

		for (TicketsContent.Ticket item : items) {
			ContentValues station = new ContentValues();
			station.put("name", item.name);
			station.put("city", item.city);
			station.put("button", item.button);
			station.put("button_link", item.button_link);
			station.put("date", item.date);
			station.put("month", item.month);
			station.put("link", item.link);
			station.put("image", item.image);
			db.insert("tickets", null, station);
		}
		db.setTransactionSuccessful();

		db.endTransaction();
		close();
	}

	/**
	 * Returns the first ticket whose link matches, or null when none does; both branches close the
	 * cursor and the helper.
	 */
	public TicketsContent.Ticket getByLink(String link) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.query("tickets", null, "link = ?", new String[]{link}, null, null, null);
		TicketsContent.Ticket ticket = null;
		if (c.moveToFirst()) {
			int nameRow = c.getColumnIndex("name");
			int cityRow = c.getColumnIndex("city");
			int buttonRow = c.getColumnIndex("button");
			int button_linkRow = c.getColumnIndex("button_link");
			int dateRow = c.getColumnIndex("date");
			int monthRow = c.getColumnIndex("month");
			int linkRow = c.getColumnIndex("link");
			int imageRow = c.getColumnIndex("image");

			// The constructor argument order differs from the column order: name, city, date,
			// month, image, link, button_link, button.
			ticket = new TicketsContent.Ticket(c.getString(nameRow), c.getString(cityRow), c.getString(dateRow), c.getString(monthRow), c.getString(imageRow), c.getString(linkRow), c.getString(button_linkRow), c.getString(buttonRow));
			c.close();
			close();
		} else {
			c.close();
			close();
		}
		return ticket;
	}

	/**
	 * Returns every cached ticket in insertion order, built the same way as in getByLink.
	 */
	public List<TicketsContent.Ticket> getTickets() {
		SQLiteDatabase db = this.getWritableDatabase();
		List<TicketsContent.Ticket> favorites = new LinkedList<>();
		Cursor c = db.query("tickets", null, null, null, null, null, "id ASC");
		if (c.moveToFirst()) {
			int nameRow = c.getColumnIndex("name");
			int cityRow = c.getColumnIndex("city");
			int buttonRow = c.getColumnIndex("button");
			int button_linkRow = c.getColumnIndex("button_link");
			int dateRow = c.getColumnIndex("date");
			int monthRow = c.getColumnIndex("month");
			int linkRow = c.getColumnIndex("link");
			int imageRow = c.getColumnIndex("image");
			do {
				TicketsContent.Ticket track = new TicketsContent.Ticket(c.getString(nameRow), c.getString(cityRow), c.getString(dateRow), c.getString(monthRow), c.getString(imageRow), c.getString(linkRow), c.getString(button_linkRow), c.getString(buttonRow));
				favorites.add(track);
			} while (c.moveToNext());
		}
		c.close();
		close();
		return favorites;
	}

	/**
	 * Deletes all rows of the named table; the name is used as given, so it has to be one of the
	 * tables created in onCreate.
	 */
	public void clear(String dbname) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(dbname, null, null);
		close();
	}
}

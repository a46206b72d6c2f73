/*
 * Builds the SQLite database of saved locations: Android's open helper runs onCreate on first
 * open, making one table of text latitude and longitude under an autoincrement id, and runs
 * onUpgrade when DATABASE_VERSION exceeds the stored one.
 */
package com.evdalia.skyeye.locationdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LatLongSQLite extends SQLiteOpenHelper {
	// Database Information
	private static final String DATABASE_NAME = "latlongDB";

	// database version
	private static final int DATABASE_VERSION = 1;

	// Creating table query
	private static final String DATABASE_CREATE = "create table latlongTABLE("
			+ "id integer primary key autoincrement, "
			+ "latitude text, "
			+ "longitude text"
			+ ");";

	public LatLongSQLite(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	/**
	 * Drops the table and recreates it empty, losing all stored locations.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(LatLongSQLite.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
		// The drop must come before onCreate, since create table fails while latlongTABLE still
		// exists.
		db.execSQL("DROP TABLE IF EXISTS latlongTABLE");
		onCreate(db);
	}
}

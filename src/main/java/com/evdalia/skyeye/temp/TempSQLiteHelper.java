/*
 * Opens or creates the tempDB database and defines its single table: an autoincrementing _id key
 * and a required text temperature column. TempDataSource reuses the public table and column
 * constants so its queries match this schema. Raising DATABASE_VERSION makes onUpgrade drop and
 * recreate the table, discarding stored rows.
 */
package com.evdalia.skyeye.temp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TempSQLiteHelper extends SQLiteOpenHelper{
	// Table Name
    public static final String TABLE_NAME = "tempTable";
 
 
    // Table columns
    public static final String COLUMN_ID = "_id";
 
    public static final String COLUMN_TEMPERATURE = "temperature";


    // Database Information
    private static final String DATABASE_NAME = "tempDB";
 
    // database version
    private static final int DATABASE_VERSION = 3;
 
    // Creating table query
    private static final String DATABASE_CREATE = "create table "
            + TABLE_NAME + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_TEMPERATURE + " text not null"
            + ");";
    
    
 // Constructor
	public TempSQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		 // create tables
	    database.execSQL(DATABASE_CREATE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TempSQLiteHelper.class.getName(),
		        "Upgrading database from version " + oldVersion + " to "
		            + newVersion + ", which will destroy all old data");
		// Dropping first lets onCreate rebuild the table without clashing with the existing one.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db); 

	}

}

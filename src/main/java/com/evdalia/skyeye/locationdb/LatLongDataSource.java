/*
 * Moves LatLong objects in and out of the latlongTABLE table of the database that LatLongSQLite
 * opens. A caller constructs it, calls open() before any other method so both database handles
 * exist, and calls close() when finished. Inserts and updates use the writable handle, while reads
 * go through the readable one and rebuild a LatLong for each row.
 */
package com.evdalia.skyeye.locationdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class LatLongDataSource {
	private SQLiteDatabase database;
	 private LatLongSQLite dbHelper = null;
	 private SQLiteDatabase db;
	 
	 
	  public LatLongDataSource(Context context) {
		    dbHelper = new LatLongSQLite(context);
	  }
	  
	  public void open() throws SQLException {
		  // Until open() runs, both handles are null and every data method here fails with a
		  // NullPointerException.
		  database = dbHelper.getWritableDatabase();
		  db = dbHelper.getReadableDatabase();
	  }
	  
	  public void close() {
		    dbHelper.close();
		  }
	  
	  public long AddLocation(String lt, String ln) {
		  ContentValues values = new ContentValues();
		    values.put("latitude", lt);
		    values.put("longitude", ln);
		    // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be
		    // inserted.
		    long insertId = database.insert("latlongTABLE", null, values);
		 
		    return insertId;
		    }
	  
	  public void DeleteLocation(LatLong local) {

	        try{
	            database.beginTransaction();
	            String DELETE_ENTRY = "DELETE FROM latlongTABLE WHERE id='"+ local.getId() + "'";
	            db.execSQL(DELETE_ENTRY);
	            db.setTransactionSuccessful();
	        } finally {
	            db.endTransaction();
	        }
	    }
	  
	  public List<LatLong> ReadLocation() {
		  Cursor cursor = null;
		  List<LatLong> LocateList;
		  try{
		  LocateList = new ArrayList<LatLong>();
		  String query = "SELECT * FROM latlongTABLE";
		  cursor = db.rawQuery(query, null);
		  
		  // An empty table skips the loop, so the caller gets an empty list, never null; the
		  // do-while would otherwise read a missing first row.
		  if(cursor.getCount()>0)
		  {
			 
			  int idIndex = cursor.getColumnIndex("id");
			  int ltIndex = cursor.getColumnIndex("latitude");
			  int lnIndex = cursor.getColumnIndex("longitude");
			  
			  
			  cursor.moveToFirst();
			  do{
				  int id = cursor.getInt(idIndex);
				  String lt = cursor.getString(ltIndex);
				  String ln = cursor.getString(lnIndex);
				  
				  LatLong tmpLoc = new LatLong();
				  tmpLoc.setId(id);
				  tmpLoc.setLatitude(lt);
				  tmpLoc.setLongitude(ln);
				  LocateList.add(tmpLoc);
				  cursor.moveToNext();
				  }while(!cursor.isAfterLast());
			  
		  }}finally{
			  // The finally block closes the cursor even when reading throws; the cursor is null
			  // only if rawQuery itself threw.
			  if (cursor != null){
		  		cursor.close();
			  }
		  }
		return LocateList;
	
	  }
	  
	  
		 // Update
		  public int UpdateLocation(String lt, String ln, String id) {
		    // Returns how many rows changed, so 0 means no row had that id; the id is bound as an
		    // argument to the "id=?" clause.
		    ContentValues values = new ContentValues();
		    values.put("latitude", lt);
		    values.put("longitude", ln);
		    // updating row
		    return database.update("latlongTABLE", values,"id=?",new String[] { id });
		  }
}

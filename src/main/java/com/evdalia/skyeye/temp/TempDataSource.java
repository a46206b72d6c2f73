/*
 * Moves Temp objects in and out of the table that TempSQLiteHelper defines, using its name
 * constants so column names match the schema. A caller constructs it, calls open() before any
 * other method to obtain both database handles, and calls close() when finished. Inserts and
 * updates go through the writable handle, while reads use the readable one and turn each row into
 * a Temp holding its id and temperature string.
 */
package com.evdalia.skyeye.temp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TempDataSource {
	private SQLiteDatabase database;
	 private TempSQLiteHelper dbHelper = null;
	 private SQLiteDatabase db;
	 
	 
	  public TempDataSource(Context context) {
		    dbHelper = new TempSQLiteHelper(context);
	  }
	  
	  public void open() throws SQLException {
		  // Until open() runs, both handles are null and every data method here throws a
		  // NullPointerException.
		  database = dbHelper.getWritableDatabase();
		  db = dbHelper.getReadableDatabase();
	  }
	  
	  public void close() {
		    dbHelper.close();
		  }
	  
	  public long addTemp(String temp) {
		  ContentValues values = new ContentValues();
		    values.put(TempSQLiteHelper.COLUMN_TEMPERATURE, temp);
		    // SQLiteDatabase.insert returns the new _id, or -1 when the row could not be inserted.
		    long insertId = database.insert(TempSQLiteHelper.TABLE_NAME, null, values);
		 
		    return insertId;
		    }
	  
	  public void deleteTemp(Temp item) {

	        try{
	            database.beginTransaction();
	            String DELETE_ENTRY = "DELETE FROM " + TempSQLiteHelper.TABLE_NAME + " WHERE " + TempSQLiteHelper.COLUMN_ID + "='"+ item.getId() + "'";
	            db.execSQL(DELETE_ENTRY);
	            db.setTransactionSuccessful();
	        } finally {
	            db.endTransaction();
	        }
	    }
	  
	  public List<Temp> readAll() {
		  Cursor cursor = null;
		  List<Temp> tempList;
		  try{
		  tempList = new ArrayList<Temp>();
		  String query = "SELECT * FROM "+ TempSQLiteHelper.TABLE_NAME;
		  cursor = db.rawQuery(query, null);
		  
		  // An empty table skips the loop, so callers receive an empty list rather than null; the
		  // do-while would otherwise read a missing first row.
		  if(cursor.getCount()>0)
		  {
			 
			  int idIndex = cursor.getColumnIndex(TempSQLiteHelper.COLUMN_ID);
			  int tempIndex = cursor.getColumnIndex(TempSQLiteHelper.COLUMN_TEMPERATURE);
			  
			  cursor.moveToFirst();
			  do{
				  int id = cursor.getInt(idIndex);
				  String temp = cursor.getString(tempIndex);
				  
				  
				  Temp tmpTemp = new Temp();
				  tmpTemp.setId(id);
				  tmpTemp.setTemperature(temp);
				  tempList.add(tmpTemp);
				  cursor.moveToNext();
				  }while(!cursor.isAfterLast());
			  
		  }}finally{
			  // Closing in finally releases the cursor even if reading throws; it is null only
			  // when rawQuery failed.
			  if (cursor != null){
		  		cursor.close();
			  }
		  }
		return tempList;
	
	  }
	  
	  
		 // Update
		  
		  public int updateTemp(String temp, String id) {
		    // Returns the count of rows changed, 0 when no row has that _id; the id is bound to
		    // the "=?" placeholder.
		    ContentValues values = new ContentValues();
		    values.put(TempSQLiteHelper.COLUMN_TEMPERATURE, temp);
		    // updating row
		    return database.update(TempSQLiteHelper.TABLE_NAME, values,TempSQLiteHelper.COLUMN_ID + "=?",new String[] { id });
		  }
}

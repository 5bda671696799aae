/*
 * Keeps one table of order lines with a unique product id, name, quantity and total. Each method
 * opens the writable database through SQLiteOpenHelper, which creates the table on first use.
 * isDataExist lets a caller choose between addData, which cannot store an id twice, and
 * updateData, which changes only quantity and total. getAllData returns every row as a
 * four-element list in insertion order.
 */
package com.app.utilities;

import java.io.IOException;
import java.util.ArrayList;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Local SQLite store of the order lines (id = product id, name, qty, total). */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "db_order";
	private static final String TABLE_NAME = "tbl_order";

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Because id is UNIQUE, addData with an existing id fails: SQLiteDatabase.insert returns
		// -1 instead of throwing, and the row is left unchanged.
		db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER NOT NULL UNIQUE, name TEXT, qty INTEGER, total REAL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every stored order line and recreates the empty table.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * Both opening methods only force getWritableDatabase, which runs onCreate the first time the
	 * file does not exist.
	 */
	public void createDataBase() throws IOException {
		getWritableDatabase();
	}

	public void openDataBase() {
		getWritableDatabase();
	}

	public boolean isDataExist(long id) {
		Cursor cursor = getWritableDatabase().rawQuery("SELECT id FROM " + TABLE_NAME + " WHERE id = ?",
				new String[] { String.valueOf(id) });
		boolean exist = cursor.getCount() > 0;
		cursor.close();
		return exist;
	}

	public void addData(long id, String name, int qty, double total) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put("qty", qty);
		values.put("total", total);
		getWritableDatabase().insert(TABLE_NAME, null, values);
	}

	public void updateData(long id, int qty, double total) {
		ContentValues values = new ContentValues();
		values.put("qty", qty);
		values.put("total", total);
		getWritableDatabase().update(TABLE_NAME, values, "id = ?", new String[] { String.valueOf(id) });
	}

	public ArrayList<ArrayList<Object>> getAllData() {
		ArrayList<ArrayList<Object>> dataArrays = new ArrayList<ArrayList<Object>>();
		// ORDER BY rowid keeps insertion order. The element types Long, String, Integer and Double
		// are the ones RequestList casts to, so changing the column order breaks those casts.
		Cursor cursor = getWritableDatabase().rawQuery("SELECT id, name, qty, total FROM " + TABLE_NAME + " ORDER BY rowid", null);
		while (cursor.moveToNext()) {
			ArrayList<Object> dataList = new ArrayList<Object>();
			dataList.add(cursor.getLong(0));
			dataList.add(cursor.getString(1));
			dataList.add(cursor.getInt(2));
			dataList.add(cursor.getDouble(3));
			dataArrays.add(dataList);
		}
		cursor.close();
		return dataArrays;
	}

	public void deleteData(long id) {
		getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[] { String.valueOf(id) });
	}

	public void deleteAllData() {
		// A null where clause deletes every row.
		getWritableDatabase().delete(TABLE_NAME, null, null);
	}
}

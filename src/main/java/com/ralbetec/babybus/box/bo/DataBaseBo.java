/*
 * Keeps each app's package name and type in a SQLite table keyed by package. saveApp upserts a row
 * and getAppType reads it back. Each closes the helper after its one statement.
 */
package com.ralbetec.babybus.box.bo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralbetec.babybus.box.BoxConst;
import com.wiyun.engine.nodes.Director;

/**
 * The box database: one row per app with its app type.
 */
public class DataBaseBo extends SQLiteOpenHelper {

	public DataBaseBo() {
		super(Director.getInstance().getContext(), "box.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE app (package TEXT PRIMARY KEY, type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// 0 for an app the box does not hold
	public int getAppType(String packageName) {
		Cursor c = getReadableDatabase().rawQuery("SELECT type FROM app WHERE package = ?",
				new String[] { packageName });
		// moveToFirst is false when no row matches, which gives 0. The primary key allows at most
		// one row.
		int type = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		close();
		return type;
	}

	public void saveApp(String packageName, int type) {
		// INSERT OR REPLACE overwrites any row with the same package, so repeated saves still keep
		// one row.
		getWritableDatabase().execSQL("INSERT OR REPLACE INTO app (package, type) VALUES (?, ?)",
				new Object[] { packageName, type });
		close();
	}

	public static String getLanguage() {
		return BoxConst.language;
	}
}

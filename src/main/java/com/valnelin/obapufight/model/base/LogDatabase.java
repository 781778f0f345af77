/*
 * Creates the app's SQLite file and its four tables: stage records per character and stage number,
 * nations, apps offered for install and key-value settings. SQLiteOpenHelper runs onCreate once,
 * when the file does not exist yet.
 */
package com.valnelin.obapufight.model.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the tables of StageDAO, NationsDAO, AppsDAO and SettingDAO.
 */
public class LogDatabase extends SQLiteOpenHelper {
	private static final String DB_NAME = "obapufight.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
	 * existing installs run onUpgrade instead of onCreate.
	 */
	private static final int DB_VERSION = 1;

	public LogDatabase(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// One row per character and stage, holding the hero's hp, sp and bombs alongside the other
		// and boss values of that stage.
		db.execSQL("create table stages ("
				+ " character integer"
				+ ",stage_no integer"
				+ ",score integer"
				+ ",clear integer"
				+ ",usage_fee integer"
				+ ",hero_hp integer"
				+ ",hero_sp integer"
				+ ",hero_bombs integer"
				+ ",others integer"
				+ ",other_min_hp integer"
				+ ",other_max_hp integer"
				+ ",other_pw integer"
				+ ",other_speed integer"
				+ ",other_interval integer"
				+ ",other_kinds integer"
				+ ",boss integer"
				+ ",boss_kind integer"
				+ ",boss_hp integer"
				+ ",boss_pw integer"
				+ ",boss_speed integer)");
		// Two name columns per nation, against the single nation_nm that NationsDTO holds.
		db.execSQL("create table nations ("
				+ " nation_id text"
				+ ",nation_kr text"
				+ ",nation_en text)");
		db.execSQL("create table apps ("
				+ " package_id text"
				+ ",app_id text"
				+ ",app_icon text"
				+ ",title text"
				+ ",content text"
				+ ",store_link text"
				+ ",dp_order integer"
				+ ",install_flg integer"
				+ ",pointback_flg integer)");
		// No table has a primary key or unique constraint, so duplicate rows are accepted and any
		// uniqueness rests on the code that writes them.
		db.execSQL("create table settings ("
				+ " set_id text"
				+ ",set_value text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

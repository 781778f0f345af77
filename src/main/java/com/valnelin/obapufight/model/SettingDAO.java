/*
 * Stores string settings as set_id/set_value rows in the settings table. getValue reads one value
 * with a fallback, and setValue counts the rows for an id to decide between update and insert.
 * Each method opens the database through the inherited helper and closes it before returning. None
 * of them catches exceptions, so SQL errors reach the caller.
 */
package com.valnelin.obapufight.model;

import android.database.Cursor;

import com.valnelin.obapufight.model.base.LogModel;

public class SettingDAO extends LogModel{

	public SettingDAO() {
	}
	
	public static int count(){
		return countRecord("set_id","settings");
	}

	public static int count(String set_id){
		return countRecord("set_id", "settings", "set_id", set_id);
	}
	
	public static String getValue(String set_id){
		return getValue(set_id, "");
	}
	
	/**
	 * Returns default_value when no row matches. If several rows share the id, the last one read
	 * wins, and a stored NULL comes back as null.
	 */
	public static String getValue(String set_id, String default_value){
		Cursor crs;
		String sql = " select ";
		sql += " set_value";
		sql += " from ";
		sql += " settings";
		sql += " where ";
		sql += "set_id = ?";
		database = helper.getReadableDatabase();
		String value = default_value;
		crs = database.rawQuery(sql, new String[] {set_id});
		while(crs.moveToNext()){
			value = crs.getString(crs.getColumnIndex("set_value"));
		}
		crs.close();
		helper.close();
		return value;
	}

	public static void setValue(String set_id, String set_value){
		
		// An existing id is updated and a new one is inserted, so as long as rows are added only
		// through setValue each id has a single row.
		if( SettingDAO.count(set_id) > 0){
			SettingDAO.update(set_id, set_value);
		}else{
			SettingDAO.insert(set_id, set_value);
		}
		return;
	}

	public static void insert(String set_id, String set_value) {
		
		String sql = " insert into settings (set_id, set_value) values(?, ?)";
		
		database = helper.getWritableDatabase();
		database.execSQL(sql, new String[] {
				set_id,
				set_value
			});
		helper.close();
		
	}

	public static void update(String set_id, String set_value) {
		String sql = "";
		sql += " update settings set ";
		sql += " set_value = ?";
		sql += " where ";
		sql += "set_id = ?";
		
		database = helper.getWritableDatabase();
		database.execSQL(sql, new String[] {
				set_value,
				set_id
			});
		helper.close();
		return;
	}

	public static void delete(String set_id) {
		database = helper.getWritableDatabase();
		String sql = "delete from settings where set_id = ? ";
		database.execSQL(sql, new String[]{ set_id } );
		helper.close();
	}
}

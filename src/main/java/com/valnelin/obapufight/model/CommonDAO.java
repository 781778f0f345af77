/*
 * Counts rows of a table, optionally only those where one column equals a value, by running a
 * select count query through the given helper and closing the helper afterwards.
 */
package com.valnelin.obapufight.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommonDAO {
    public static int countRecord(SQLiteOpenHelper helper, SQLiteDatabase database, String select_id, String from_id){
    	return countRecord(helper, database, select_id, from_id, "", "");
    }
	/**
	 * @param select_id 　[例] "*" , "user_id"　選択するID
	 * @param from_id [例] "user"　テーブル名
	 */
    public static int countRecord(SQLiteOpenHelper helper
    		, SQLiteDatabase database
    		, String select_id
    		, String from_id
    		, String where_id
    		, String where_value){
    	// select_id, from_id and where_id are pasted into the SQL text, and only where_value is
    	// bound. For example ("set_id","settings","set_id","k") gives "select count(set_id) as cnt
    	// from settings where set_id = ?" with k bound.
    	String sql = " select  count(" + select_id + ") as cnt from  " + from_id;
    	Cursor crs;
    	String[] value = null;
    	// An empty where_id skips the filter, which is what the four-argument overload passes.
    	if(where_id.length() > 0){
        	sql += " where " + where_id + " = ?";
        	value = new String[] {where_value};
        }
    	crs = helper.getReadableDatabase().rawQuery(sql, value);
    	int recordCount = 0;
    	// A count query returns one row; recordCount starts at 0 in case none comes back.
    	while(crs.moveToNext()){
    		recordCount = crs.getInt(crs.getColumnIndex("cnt"));
    	}
    	crs.close();
    	helper.close();
    	return recordCount;
    }

}

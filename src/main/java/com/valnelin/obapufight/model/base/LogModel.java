/*
 * Keeps one SQLiteOpenHelper and one database reference in static fields shared by all callers.
 * Record counts run against them by passing both to CommonDAO's countRecord.
 */
package com.valnelin.obapufight.model.base;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valnelin.obapufight.model.CommonDAO;

// 로그모델의 집약
public class LogModel extends CommonDAO {
	public LogModel() { }
	
	protected static SQLiteDatabase database;
	protected static SQLiteOpenHelper helper;
	
	// 데이터베이스 설정
	public static void setDatabase(SQLiteOpenHelper helper) {
		// Only the helper is stored here; database is not assigned in this class and is passed on
		// as it stands.
		LogModel.helper = helper;
	}
	
	// 범용
	public static int countRecord(String target, String table) {
		return countRecord(target, table, "", "");
	}
	public static int countRecord(String target, String table,
			String indicate, String field) { 
		return countRecord(LogModel.helper, LogModel.database, 
				target, table, indicate, field);
	}
}

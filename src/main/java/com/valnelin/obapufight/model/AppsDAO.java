/*
 * Reads and writes rows of the apps table, each keyed by package_id and mapped to an AppsDTO with
 * nine columns. Every method that touches the database opens it through the inherited helper,
 * stores it in the shared database field, runs one statement and closes the helper again, so no
 * connection is held between calls. Reads go through selectSql and getDTO, which must name the
 * same columns, and writes bind their values through placeholders. The finders and writers log and
 * swallow errors, so callers get an empty list, a default DTO or no change instead of an
 * exception.
 */
package com.valnelin.obapufight.model;

import android.database.Cursor;

import com.valnelin.obapufight.model.base.LogModel;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class AppsDAO extends LogModel{

	public static int countList() {
		return countRecord("package_id", "apps");
	}

	/**
	 * Counts rows whose package_id equals the argument, so 0 means that package has no row yet.
	 */
	public static int countList(String package_id) {
		return countRecord("package_id", "apps", "package_id", package_id);
	}
	
	/**
	 * Reads the cursor's current row. Each column is looked up by name, so the cursor must come
	 * from a query that selects all nine names used here, as selectSql does. A missing column
	 * gives index -1, and the getter then throws.
	 */
	private static AppsDTO getDTO(Cursor crs) {
		AppsDTO dto = new AppsDTO();
		dto.setPackage_id(crs.getString(crs.getColumnIndex("package_id")));
		dto.setApp_id(crs.getString(crs.getColumnIndex("app_id")));
		dto.setApp_icon(crs.getString(crs.getColumnIndex("app_icon")));
		dto.setTitle(crs.getString(crs.getColumnIndex("title")));
		dto.setContent(crs.getString(crs.getColumnIndex("content")));
		dto.setStore_link(crs.getString(crs.getColumnIndex("store_link")));
		dto.setDp_order(crs.getInt(crs.getColumnIndex("dp_order")));
		dto.setInstall_flg(crs.getInt(crs.getColumnIndex("install_flg")));
		dto.setPointback_flg(crs.getInt(crs.getColumnIndex("pointback_flg")));
		return dto;
	}
	
	/**
	 * Builds the unfiltered select with the column list getDTO expects. It ends after the table
	 * name so callers can append a where or order by clause.
	 */
	private static String selectSql(){
		String sql = " select ";
		sql += " package_id";
		sql += " ,app_id";
		sql += " ,app_icon";
		sql += " ,title";
		sql += " ,content";
		sql += " ,store_link";
		sql += " ,dp_order";
		sql += " ,install_flg";
		sql += " ,pointback_flg";
		sql += " from ";
		sql += " apps";
		return sql;
	}
	/**
	 * Adds one placeholder, so the caller must bind exactly one value, the package_id. Only this
	 * filtered form logs its SQL.
	 */
	private static String selectSql(String package_id){
		String sql = selectSql();
		sql += " where package_id = ?";
		CommonUtil.logMessage(sql);
		return sql;
	}
	/**
	 * 排出順
	 */
	public static ArrayList<AppsDTO> findAll(){
    	// Passing an empty string makes find skip the filter and sort by dp_order.
    	return find("");
	}
	
	public static AppsDTO findPackage_id(String package_id){
		ArrayList<AppsDTO> arrApp = find(package_id);
		Iterator<AppsDTO> iterator = arrApp.iterator();
		// Returns the first matching row. When nothing matched or find failed, it returns a
		// defaultDto that carries the requested package_id, so the result is never null.
		return iterator.hasNext() ? iterator.next() : defaultDto(package_id);
	}
	
	/**
	 * Shared reader for findAll and findPackage_id. A non-empty package_id filters on that column
	 * with no ordering, and an empty one returns every row sorted by dp_order. A null package_id
	 * makes length() throw; the catch logs it and an empty list is returned.
	 */
	private static ArrayList<AppsDTO> find(String package_id){
		ArrayList<AppsDTO> arrApp = new ArrayList<AppsDTO>();
		try {
			String sql = "";
			String[] value = null;
			
			if(package_id.length() > 0){
				sql = selectSql(package_id);
				value = new String[]{package_id};
			}else{
				sql = selectSql();
				sql += " order by dp_order";
			}
			
			database = helper.getReadableDatabase();
			Cursor crs = database.rawQuery(sql, value);
			
			while(crs.moveToNext()){
				arrApp.add(getDTO(crs));
			}
			crs.close();
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return arrApp;
	}
	
	/**
	 * ポイントバックの対象
	 */
	public static ArrayList<AppsDTO> findPointback(){
		ArrayList<AppsDTO> arrApp = new ArrayList<AppsDTO>();
		try {
			String sql = selectSql();
			// Keeps rows that pointbackApp has not yet set to 1. In SQL a NULL flag does not
			// satisfy != 1, so those rows are left out as well.
			sql += " where pointback_flg != 1";
			sql += " order by dp_order";
			
			database = helper.getReadableDatabase();
			Cursor crs = database.rawQuery(sql, null);
			while(crs.moveToNext()){
				arrApp.add(getDTO(crs));
			}
			crs.close();
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return arrApp;
	}
	
	/**
	 * New rows always start with install_flg and pointback_flg at 0.
	 */
	public static void insert(String package_id, String app_id, String app_icon, String title, String content, String store_link, int dp_order){
		AppsDTO dto = new AppsDTO();
		dto.setPackage_id(package_id);
		dto.setApp_id(app_id);
		dto.setApp_icon(app_icon);
		dto.setTitle(title);
		dto.setContent(content);
		dto.setStore_link(store_link);
		dto.setDp_order(dp_order);
		dto.setInstall_flg(0);
		dto.setPointback_flg(0);
		
		insert(dto);
	}
	public static void insert(AppsDTO dto) {
		try {
			String sql = "";
			sql += " insert into apps ( ";
			sql += " package_id";
			sql += " ,app_id";
			sql += " ,app_icon";
			sql += " ,title";
			sql += " ,content";
			sql += " ,store_link";
			sql += " ,dp_order";
			sql += " ,install_flg";
			sql += " ,pointback_flg";
			sql += " ) ";
			sql += "values( ";
			sql += " ? ,? ,? ,? ,? ,? ,? ,? ,? ";
			sql += ")";
			
			database = helper.getWritableDatabase();
			// Values bind in the same order as the column list above. The three ints are turned
			// into strings with +"" to fit the String array.
			database.execSQL(sql, new String[] {
					dto.getPackage_id(),
					dto.getApp_id(),
					dto.getApp_icon(),
					dto.getTitle(),
					dto.getContent(),
					dto.getStore_link(),
					dto.getDp_order()+"",
					dto.getInstall_flg()+"",
					dto.getPointback_flg()+""
				});
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}		
	}
	/**
	 * install_flgはリセット
	 */
	public static void update(String package_id, String app_id, String app_icon, String title, String content, String store_link, int dp_order){
		// Resets install_flg to 0 as the comment above says. The DTO's pointback_flg of 0 is never
		// written, because update(AppsDTO) leaves that column out of its set list.
		AppsDTO dto = new AppsDTO();
		dto.setPackage_id(package_id);
		dto.setApp_id(app_id);
		dto.setApp_icon(app_icon);
		dto.setTitle(title);
		dto.setContent(content);
		dto.setStore_link(store_link);
		dto.setDp_order(dp_order);
		dto.setInstall_flg(0);
		dto.setPointback_flg(0);
		
		update(dto);
	}
	
	public static void update(AppsDTO dto) {
		try {
			String sql = "";
			// Rewrites every column except package_id, which picks the row, and pointback_flg,
			// which keeps its stored value. The bind array lists the seven set values first and
			// package_id last to match the placeholders. If no row matches, nothing changes.
			sql += " update apps set ";
			sql += " app_id = ?";
			sql += " ,app_icon = ?";
			sql += " ,title = ?";
			sql += " ,content = ?";
			sql += " ,store_link = ?";
			sql += " ,dp_order = ?";
			sql += " ,install_flg = ?";
			
			sql += " where package_id = ?";
			
 
			database = helper.getWritableDatabase();
			database.execSQL(sql, new String[] {
					dto.getApp_id(),
					dto.getApp_icon(),
					dto.getTitle(),
					dto.getContent(),
					dto.getStore_link(),
					dto.getDp_order()+"",
					dto.getInstall_flg()+"",
					
					dto.getPackage_id()
					
				});
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}		
	}
	
	/**
	 * Sets install_flg to 1. A later call to the seven-argument update sets it back to 0.
	 */
	public static void installApp(String package_id) {
		try {
			database = helper.getWritableDatabase();
			String sql = " update apps set ";
			sql += " install_flg = 1";
			sql += " where package_id = ?";
			
			database.execSQL(sql, new String[]{package_id} );
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}
	
	/**
	 * Sets pointback_flg to 1, which removes the row from findPointback's results. Neither update
	 * form clears this flag.
	 */
	public static void pointbackApp(String package_id) {
		try {
			database = helper.getWritableDatabase();
			String sql = " update apps set ";
			sql += " pointback_flg = 1";
			sql += " where package_id = ?";
			
			database.execSQL(sql, new String[]{package_id} );
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}
	
	/**
	 * Removes every row with this package_id; if none match, nothing happens.
	 */
	public static void delete(String package_id) {
		try {
			database = helper.getWritableDatabase();
			String sql = " delete from apps";
			sql += " where package_id = ?";
			
			database.execSQL(sql, new String[]{package_id} );
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}
	
	/**
	 * Placeholder row for findPackage_id when nothing is stored: empty strings instead of nulls,
	 * zero for order and both flags, and only package_id taken from the argument.
	 */
	public static AppsDTO defaultDto(String package_id){
		AppsDTO dto = new AppsDTO();
		dto.setPackage_id(package_id);
		dto.setApp_id("");
		dto.setApp_icon("");
		dto.setTitle("");
		dto.setContent("");
		dto.setStore_link("");
		dto.setDp_order(0);
		dto.setInstall_flg(0);
		dto.setPointback_flg(0);
		return dto;
	}

}

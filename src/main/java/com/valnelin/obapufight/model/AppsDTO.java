/*
 * Carries one row of the apps table created by LogDatabase, one field per column with a getter and
 * setter each: the app's package and app ids, icon, title, text, store link, its display order and
 * two integer flags.
 */
package com.valnelin.obapufight.model;

/**
 * One row of the apps table: an app offered for install, and whether it was installed and its
 * points paid back.
 */
public class AppsDTO {
	private String package_id;
	private String app_id;
	private String app_icon;
	private String title;
	private String content;
	private String store_link;
	/**
	 * Matches the integer dp_order column and gives the app's place in the list.
	 */
	private int dp_order;
	/**
	 * The flags are plain ints, as the table stores them in integer columns; what each value means
	 * is set by the code that reads and writes the row.
	 */
	private int install_flg;
	private int pointback_flg;

	public String getPackage_id() { return package_id; }
	public void setPackage_id(String package_id) { this.package_id = package_id; }

	public String getApp_id() { return app_id; }
	public void setApp_id(String app_id) { this.app_id = app_id; }

	public String getApp_icon() { return app_icon; }
	public void setApp_icon(String app_icon) { this.app_icon = app_icon; }

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }

	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }

	public String getStore_link() { return store_link; }
	public void setStore_link(String store_link) { this.store_link = store_link; }

	public int getDp_order() { return dp_order; }
	public void setDp_order(int dp_order) { this.dp_order = dp_order; }

	public int getInstall_flg() { return install_flg; }
	public void setInstall_flg(int install_flg) { this.install_flg = install_flg; }

	public int getPointback_flg() { return pointback_flg; }
	public void setPointback_flg(int pointback_flg) { this.pointback_flg = pointback_flg; }
}

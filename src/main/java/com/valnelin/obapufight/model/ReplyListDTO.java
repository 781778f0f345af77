/*
 * Holds one reply for display: ids, text, type, registration fields, a see-more flag, two like
 * counts and the user name. Each field has a plain getter and setter with no checks. Strings stay
 * null and counts stay 0 until they are set.
 */
package com.valnelin.obapufight.model;

public class ReplyListDTO {
	
	private String reply_id;
	private String content;
	private String reply_type;
	private String regid;
	private String regtime;
	/**
	 * Defaults to false until it is set.
	 */
	private boolean see_more;
	private int recommend_real; //いいね実値
	private int recommend_show; //いいね表示値
	private String usrnm; // ユーザー名
	
	public String getReply_id() {
		return reply_id;
	}
	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getReply_type() {
		return reply_type;
	}
	public void setReply_type(String reply_type) {
		this.reply_type = reply_type;
	}
	public String getRegid() {
		return regid;
	}
	public void setRegid(String regid) {
		this.regid = regid;
	}
	public String getRegtime() {
		return regtime;
	}
	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}
	public boolean isSee_more() {
		return see_more;
	}
	public void setSee_more(boolean see_more) {
		this.see_more = see_more;
	}
	public int getRecommend_real() {
		return recommend_real;
	}
	/**
	 * The parameter is named recommend in both count setters; this one writes recommend_real.
	 */
	public void setRecommend_real(int recommend) {
		this.recommend_real = recommend;
	}
	public int getRecommend_show() {
		return recommend_show;
	}
	/**
	 * This setter writes recommend_show, the displayed count, separately from the real one.
	 */
	public void setRecommend_show(int recommend) {
		this.recommend_show = recommend;
	}
	public String getUsrnm() {
		return usrnm;
	}
	public void setUsrnm(String usrnm) {
		this.usrnm = usrnm;
	}
}

package com.valnelin.obapufight.model;

/**
 * One nation: its id and its name in the reader's language.
 */
public class NationsDTO {
	private String nation_id;
	private String nation_nm;

	public String getNation_id() { return nation_id; }
	public void setNation_id(String nation_id) { this.nation_id = nation_id; }

	public String getNation_nm() { return nation_nm; }
	public void setNation_nm(String nation_nm) { this.nation_nm = nation_nm; }
}

/*
 * Plain holder for one settings row, set_id and set_value, with a getter and setter for each.
 */
package com.valnelin.obapufight.model;

public class SettingsDTO {

	private String set_id;
	private String set_value;

	public String getSet_id() {
		return set_id;
	}

	public void setSet_id(String set_id) {
		this.set_id = set_id;
	}

	public String getSet_value() {
		return set_value;
	}

	public void setSet_value(String set_value) {
		this.set_value = set_value;
	}

}

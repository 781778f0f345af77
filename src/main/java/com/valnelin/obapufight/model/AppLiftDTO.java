/*
 * Holds one AppLift text ad with its beacon, filled field by field through setters, and builds the
 * query that asks for ads. Type, width, height, image URL and beacon type are only written here;
 * headline, body, icon URL, click URL and beacon URL can also be read back.
 */
package com.valnelin.obapufight.model;

/**
 * One AppLift text ad and its beacon, as read from the ad response.
 */
public class AppLiftDTO {
	private static final String REQUEST_URL = "http://ads.applift.example/text";

	private String type;
	private String headline;
	private String body;
	private String iconUrl;
	private String clickUrl;
	private String width;
	private String height;
	private String imageUrl;
	private String beacons_type;
	private String beacons_url;

	/**
	 * The ad request for this device and screen.
	 */
	public static String getRequest_Url(String type, String size, String keyword, String country, String device_id, int width, int height) {
		// Each value is appended as given, without URL encoding, so callers pass values already
		// fit for a query string. Example: type "text", size "320x50", width 480, height 800 end
		// the query with "?type=text&size=320x50&keyword=…&width=480&height=800".
		return REQUEST_URL + "?type=" + type + "&size=" + size + "&keyword=" + keyword + "&country=" + country
				+ "&device_id=" + device_id + "&width=" + width + "&height=" + height;
	}

	public void setType(String type) { this.type = type; }
	public void setWidth(String width) { this.width = width; }
	public void setHeight(String height) { this.height = height; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public void setBeacons_type(String beacons_type) { this.beacons_type = beacons_type; }

	public String getHeadline() { return headline; }
	public void setHeadline(String headline) { this.headline = headline; }

	public String getBody() { return body; }
	public void setBody(String body) { this.body = body; }

	public String getIconUrl() { return iconUrl; }
	public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

	public String getClickUrl() { return clickUrl; }
	public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }

	public String getBeacons_url() { return beacons_url; }
	public void setBeacons_url(String beacons_url) { this.beacons_url = beacons_url; }
}

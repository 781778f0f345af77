/*
 * Axis-aligned rectangle stored as its lower-left corner plus width and height. saveState turns it
 * into a JSON object with the keys lowerLeft, width and height, and restoreState reads it back.
 * restoreState writes into the existing final lowerLeft instead of replacing it.
 */
package com.valnelin.framework.math;

import org.json.JSONObject;

public class Rectangle {
	public final Vector2 lowerLeft;
	public float width, height;
	
	public Rectangle(float x, float y, float width, float height) {
		this.lowerLeft = new Vector2(x, y);
		this.width = width;
		this.height = height;
	}
	
    public JSONObject saveState() throws Exception {
		JSONObject record = new JSONObject();
		record.put("lowerLeft", this.lowerLeft.saveState());
		record.put("width", this.width);
		record.put("height", this.height);
		return record;
    }

    public void restoreState(JSONObject record) throws Exception {
		lowerLeft.restoreState(record.getJSONObject("lowerLeft"));
		// JSON numbers are read back as double and narrowed to float. getDouble throws if the key
		// is missing.
		width = (float)record.getDouble("width");
		height = (float)record.getDouble("height");
    }

}

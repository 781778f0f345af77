/*
 * Holds a mutable float pair that set, add and sub change in place, and turns it into a JSON
 * record with keys x and y.
 */
package com.valnelin.framework.math;

import org.json.JSONObject;

/**
 * A 2D point or direction; the setters return the vector so calls can be chained.
 */
public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 other) {
		this.x = other.x;
		this.y = other.y;
		return this;
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vector2 sub(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	public JSONObject saveState() throws Exception {
		JSONObject record = new JSONObject();
		record.put("x", x);
		record.put("y", y);
		return record;
	}

	public void restoreState(JSONObject record) throws Exception {
		// The record keeps the numbers as doubles, so they are read with getDouble and narrowed
		// back to float.
		x = (float) record.getDouble("x");
		y = (float) record.getDouble("y");
	}
}

/*
 * Adds a velocity to a GameObject and turns the object's position, velocity and bounds into one
 * JSON record and back. restoreState reads the same three keys that saveState writes, so the two
 * methods must change together.
 */
package com.valnelin.framework;

import com.valnelin.framework.math.Vector2;

import org.json.JSONObject;

/**
 * A GameObject that moves; its position, velocity and bounds can be saved and restored.
 */
public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}

	public JSONObject saveState() throws Exception {
		JSONObject record = new JSONObject();
		record.put("position", position.saveState());
		record.put("velocity", velocity.saveState());
		record.put("bounds", bounds.saveState());
		return record;
	}

	/**
	 * Each getJSONObject throws if its key is absent, so a record missing any of the three parts
	 * fails here.
	 */
	public void restoreState(JSONObject record) throws Exception {
		position.restoreState(record.getJSONObject("position"));
		velocity.restoreState(record.getJSONObject("velocity"));
		bounds.restoreState(record.getJSONObject("bounds"));
	}
}

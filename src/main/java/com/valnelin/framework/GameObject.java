package com.valnelin.framework;

import com.valnelin.framework.math.Rectangle;
import com.valnelin.framework.math.Vector2;

/**
 * An object at position, with bounds of width x height centred on it.
 */
public class GameObject {
	public final Vector2 position;
	public final Rectangle bounds;
	protected float width;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
		this.width = width;
	}
}

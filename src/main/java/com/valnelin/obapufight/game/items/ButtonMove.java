/*
 * Base for the two move buttons: subclasses supply the x position and a velocity of -1 or +1. The
 * pressed size is set by a touch inside the 112 by 112 bounds, or by update when the current
 * velocity equals the button's own.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public abstract class ButtonMove extends GameObject implements SorumObject{
	public static final float INI_Y = 49;
	public static final float WIDTH = 80;
	public static final float HEIGHT = 82;
	public static final float BOUNDS_W = 112;
	public static final float BOUNDS_H = 112;
	public static final float CLICK_W = 73;
	public static final float CLICK_H = 75;
	public static final float MOVE_VELOCITY = 1;
	
	private int state = STATE_RUNNING;
	
	public ButtonMove(float x) {
		super(x, INI_Y, BOUNDS_W, BOUNDS_H);
	}
	
	public float getWidth() {
		return (state == STATE_CLICK) ? CLICK_W : WIDTH;
	}
	public float getHeight() {
		return (state == STATE_CLICK) ? CLICK_H : HEIGHT;
	}
	
	public abstract float getMoveVelocity();
	
	public void update(float velocity) {
		// Exact float match, so velocity -1 presses the left button and releases the right one.
		if(velocity == getMoveVelocity()) {
			state = STATE_CLICK;
		} else {
			state = STATE_RUNNING;
		}
	}
	
	/**
	 * Ignores the event type, so any touch inside marks it pressed until the next update.
	 */
	public boolean click(Vector2 touchPoint) {
		boolean result = false;
		
		if(OverlapTester.pointInRectangle(bounds, touchPoint)){
			state = STATE_CLICK;
			result = true;
		}
		
		return result;
	}
}

/*
 * Attack button with a cooldown: a touch down inside the bounds is accepted only after more than
 * cool_time seconds since the last accepted press, and update keeps the pressed size until that
 * same cooldown passes. The touch area uses BOUNDS_W by BOUNDS_H, which is larger than the drawn
 * size from getWidth and getHeight.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;

public class ButtonAttackN extends GameObject implements SorumObject {
	public static final float INI_X = 658;
	public static final float INI_Y = 63.5f;
	public static final float BOUNDS_W = 113;
	public static final float BOUNDS_H = 100;
	public static final float WIDTH = 108;
	public static final float HEIGHT = 97;
	public static final float CLICK_W = 96;
	public static final float CLICK_H = 86;
	
	private float cool_time = 0.25f;
	private float stateTime;		
	private int state;
	
	public float getWidth() {
		return (state == STATE_CLICK) ? CLICK_W : WIDTH;
	}
	
	public float getHeight() {
		return (state == STATE_CLICK) ? CLICK_H : HEIGHT;
	}

	public ButtonAttackN(int speed) {
		super(INI_X, INI_Y, BOUNDS_W, BOUNDS_H);
		
		this.setCool_time(speed);
		this.state = STATE_RUNNING;
	}
	
	public float getCool_time() {
		return cool_time;
	}

	/**
	 * Scales the base 0.25 seconds by Settings.getVariableSpeed, so a factor of 2 would give 0.5
	 * seconds between accepted presses.
	 */
	public void setCool_time(int speed) {
		this.cool_time = 0.25f*Settings.getVariableSpeed(speed);
	}

	public boolean click(int type, Vector2 touchPoint){
		boolean result = false;
		switch(type) {
		case TouchEvent.TOUCH_DOWN:
			// stateTime starts at zero, so the first press needs update to have run past one
			// cooldown.
			if(OverlapTester.pointInRectangle(bounds, touchPoint) && stateTime > cool_time) {
				stateTime=0f;
				state = STATE_CLICK;
				result = true;
			}
			break;
		}
		return result;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		if(state == STATE_CLICK && stateTime > cool_time) {
			state = STATE_RUNNING;
		}
	}
	
}

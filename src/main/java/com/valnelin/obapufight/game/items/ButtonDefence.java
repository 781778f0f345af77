/*
 * Defence toggle: each touch down inside the bounds flips it between pressed and released. update
 * releases it whenever the fighter's motion is no longer Fighter.MOTION_DEFENSE, so the button
 * follows the fighter leaving defence.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ButtonDefence extends GameObject implements SorumObject{
	public static final float INI_X = 750;
	public static final float INI_Y = 63.5f;
	public static final float BOUNDS_W = 75;
	public static final float BOUNDS_H = 100;
	public static final float WIDTH = 70;
	public static final float HEIGHT = 69;
	public static final float CLICK_W = 63;
	public static final float CLICK_H = 62;

	private int state = STATE_RUNNING;	
	
	public float getWidth() {
		return (state == STATE_CLICK) ? CLICK_W : WIDTH;
	}
	public float getHeight() {
		return (state == STATE_CLICK) ? CLICK_H : HEIGHT;
	}
	
	public ButtonDefence() {
		// The touch area is 75 by 100, while the drawn size is 70 by 69, or 63 by 62 when pressed.
		super(INI_X, INI_Y, BOUNDS_W, BOUNDS_H);
	}
	
	public boolean isDefence() {
		return (state == STATE_CLICK);
	}
	
	/**
	 * Toggles the defence state.
	 * @return 0=no hit, 1=defence on, 2=defence off
	 */
	public int click(int type, Vector2 touchPoint){
		int result = 0;
		// Events other than touch down leave the state unchanged and return 0.
		switch(type) {
		case TouchEvent.TOUCH_DOWN:
			if(OverlapTester.pointInRectangle(bounds, touchPoint)){
				if(state == STATE_CLICK) {
					state = STATE_RUNNING;
					result = 2;
				} else {
					state = STATE_CLICK;
					result = 1;
				}
			}
			break;
		}
		return result;
	}
	
	public void update(float deltaTime, int motion) {
		// This only switches defence off; it never turns it on from the motion.
		if(state == STATE_CLICK && motion != Fighter.MOTION_DEFENSE) {
			state = STATE_RUNNING;
		}
	}
	
}

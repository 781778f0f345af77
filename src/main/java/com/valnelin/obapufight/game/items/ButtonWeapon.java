/*
 * Weapon button gated by a count num: a touch down inside the bounds is accepted only while num is
 * positive and the button is outside its pressed period, which lasts 1.5 seconds of update time.
 * X_X, NUM_X and TEXT_Y are not used by this class's own logic.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ButtonWeapon extends GameObject  implements SorumObject{
	public static final float INI_X = 658;
	public static final float INI_Y = 151.5f;
	public static final float WIDTH = 70;
	public static final float HEIGHT = 69;
	public static final float CLICK_W = 63;
	public static final float CLICK_H = 62;
	
	public static final float X_X = 693;
	public static final float X_W = 24;
	public static final float X_H = 36;
	
	public static final float NUM_X = 705;
	public static final float TEXT_Y = 135;
	
	private static final float CLICK_TIME = 1.5f;	
	
	private float stateTime;
	private int state = STATE_RUNNING;
	
	/**
	 * With num 3 and no recent press the region is 1 and a press is accepted; for the next 1.5
	 * seconds it is 2, so further taps are ignored; with num 0 it is 0.
	 */
	public int getRegion(int num) {
		int region = 0;
		if(state == STATE_CLICK) {
			region = 2;
		} else if(num > 0) {
			region = 1;
		}
		return region;
	}
	
	public float getWidth() {
		return (state == STATE_CLICK) ? CLICK_W : WIDTH;
	}
	
	public float getHeight() {
		return (state == STATE_CLICK) ? CLICK_H : HEIGHT;
	}
	
	public ButtonWeapon() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	/**
	 * Stays visible through the pressed period even when num has reached zero.
	 */
	public boolean isVisible(int num) {
		return (num > 0 || state == STATE_CLICK);
	}
	
	public boolean click(int type, Vector2 touchPoint, int num){
		boolean result = false;
		switch(type) {
		case TouchEvent.TOUCH_DOWN:
			if(getRegion(num) == 1) {
				if(OverlapTester.pointInRectangle(bounds, touchPoint)){
					stateTime=0f;
					state = STATE_CLICK;
					result = true;
				}
			}
			break;
		}
		return result;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		if(state == STATE_CLICK && stateTime > CLICK_TIME) {
			state = STATE_RUNNING;
		}
	}
	
}

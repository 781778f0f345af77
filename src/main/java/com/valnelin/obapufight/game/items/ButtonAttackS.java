/*
 * Special attack button gated by a count sp: it can be pressed only when sp is positive and it is
 * not already in its pressed state. After an accepted press, update keeps it pressed until
 * stateTime passes CLICK_TIME. Its touch area matches its normal drawn size.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ButtonAttackS extends GameObject  implements SorumObject{
	public static final float INI_X = 754;
	public static final float INI_Y = 137.5f;
	public static final float WIDTH = 70;
	public static final float HEIGHT = 69;
	public static final float CLICK_W = 63;
	public static final float CLICK_H = 62;
	
	private float stateTime;
	private int state = STATE_RUNNING;
	
	public float getWidth() {
		return (state == STATE_CLICK) ? CLICK_W : WIDTH;
	}
	public float getHeight() {
		return (state == STATE_CLICK) ? CLICK_H : HEIGHT;
	}

	public ButtonAttackS() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	/**
	 * Stays visible during the pressed period even if sp has dropped to zero.
	 */
	public boolean isVisible(int num) {
		return (num > 0 || state == STATE_CLICK);
	}
	
	/**
	 * Region 2 means pressed, 1 means ready with sp above zero, and 0 means empty; for example, sp
	 * 0 while released gives 0.
	 */
	public int getRegion(int sp) {
		int region = 0;
		if(state == STATE_CLICK) {
			region = 2;
		} else if(sp > 0) {
			region = 1;
		}
		return region;
	}
	public boolean click(int type, Vector2 touchPoint, int sp){
		boolean result = false;
		switch(type) {
		case TouchEvent.TOUCH_DOWN:
			if(getRegion(sp) == 1 && OverlapTester.pointInRectangle(bounds, touchPoint)) {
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
		
		if(state == STATE_CLICK && stateTime > CLICK_TIME) {
			state = STATE_RUNNING;
		}
	}	
	
}

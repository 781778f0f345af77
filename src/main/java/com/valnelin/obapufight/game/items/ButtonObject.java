/*
 * Base for menu buttons that fire on release: a touch down inside the bounds arms the button,
 * dragging outside disarms it, and a touch up inside while armed returns true. update keeps the
 * button centred at its original x plus the view offset. init hides the button and show reveals
 * it.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ButtonObject extends DynamicGameObject implements SorumObject {
	private final float ini_x;
	public int state;
	public boolean visible;
	
	public ButtonObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		this.ini_x = x;
	}
	
	public void init() {
		this.visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void show() {
		this.visible = true;
	}
	
	public int getRegion() {
		return (state == STATE_CLICK) ? 1 : 0;
	}
	
	/**
	 * @param type 0=touch down, 1=touch up, 2=touch dragged
	 * @return true=touch up inside the bounds after a touch down inside them
	 */
	public boolean click(int type, Vector2 touchPoint){
		boolean result = false;
		switch(type) {
		case TouchEvent.TOUCH_DOWN:
			if(OverlapTester.pointInRectangle(bounds, touchPoint)){
				state = STATE_CLICK;
			} else {
				state = STATE_RUNNING;
			}
			break;
		case TouchEvent.TOUCH_UP:
			if(state == STATE_CLICK) {
				if(OverlapTester.pointInRectangle(bounds, touchPoint)){
					result = true;
				}
				state = STATE_RUNNING;
			}
			break;
		case TouchEvent.TOUCH_DRAGGED:
			if(state == STATE_CLICK && !OverlapTester.pointInRectangle(bounds, touchPoint)){
				state = STATE_RUNNING;
			}
			break;
		}
		return result;
	}
	
	/**
	 * Shifts the centre horizontally and rebuilds the lower-left corner of the bounds from it; for
	 * example, ini_x 400 with viewX 100 puts the centre at 500 and, for 151-wide bounds, the left
	 * edge at 424.5.
	 */
	public void update(float viewX) {
		this.position.x = ini_x + viewX;
		this.bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}
}

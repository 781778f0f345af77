/*
 * Return button at (400, 116.5) whose touch area is its 151 by 73 drawn size.
 */
package com.valnelin.obapufight.game.items;

public class ButtonReturn extends ButtonObject {
	public static final float INI_X = 400;
	public static final float INI_Y = 116.5f;
	public static final float WIDTH = 151;
	public static final float HEIGHT = 73;
	public static final float CLICK_W = 136;
	public static final float CLICK_H = 66;

	public ButtonReturn() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public float getWidth() {
		// Uses the smaller click size only while state equals 2.
		return (state == 2) ? CLICK_W : WIDTH;
	}
	
	public float getHeight() {
		return (state == 2) ? CLICK_H : HEIGHT;
	}

}

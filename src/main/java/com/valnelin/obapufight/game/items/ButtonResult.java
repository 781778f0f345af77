/*
 * Result button at (399, 129.5) whose touch area is its 152 by 73 drawn size.
 */
package com.valnelin.obapufight.game.items;

public class ButtonResult extends ButtonObject {
	public static final float INI_X = 399;
	public static final float INI_Y = 129.5f;
	public static final float WIDTH = 152;
	public static final float HEIGHT = 73;
	public static final float CLICK_W = 136.8f;
	public static final float CLICK_H = 65.7f;

	public ButtonResult() {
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

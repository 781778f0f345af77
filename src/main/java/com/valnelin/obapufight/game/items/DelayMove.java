/*
 * Fixed 413 by 800 mover; the default runs from (0, 0) toward y 600 with MOVING_TIME 2, and the
 * other constructor keeps x fixed between two y values.
 */
package com.valnelin.obapufight.game.items;

public class DelayMove extends MovableObject {
	public static final float WIDTH = 413;
	public static final float HEIGHT = 800;
	public static final float INI_X = 0;
	public static final float INI_Y = 0;
	public static final float END_Y = 600;
	private static final float MOVING_TIME = 2;

	public DelayMove() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, INI_X, END_Y, MOVING_TIME);
	}
	
	public DelayMove(float x_from, float y_from, float y_to) {
		super(x_from, y_from, WIDTH, HEIGHT, x_from, y_to);
	}
}

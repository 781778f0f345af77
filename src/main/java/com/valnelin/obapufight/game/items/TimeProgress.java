/*
 * A bar as wide as the frustum that MovableObject carries from x 0 to END_X over the given time.
 * It starts hidden: show starts the movement and reveals the bar, and stop halts it by clearing
 * the inherited moving flag.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.obapufight.Settings;

public class TimeProgress extends MovableObject {
	
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 24.0f;
	
	public static final float INI_X = 0.0f;
	public static final float END_X = WIDTH;
	
	public static final float INI_Y = 12.0f;
	
	private static final float DELAY_TIME = 0.0f;
	
	private boolean visible = false;
	
	public TimeProgress(float time) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, INI_Y, time, 0.0f);
	}
	
	public void show() {
		move();
		visible = true;
	}
	
	public void stop() {
		moving = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
}

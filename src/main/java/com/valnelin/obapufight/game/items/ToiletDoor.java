/*
 * One of two doors, picked by index 0 or 1 from parallel position and size arrays, that toggles
 * between shown and hidden after random delays while its state is STATE_RUNNING. Each time it
 * hides, it draws a new bystander number that avoids the value passed as other_door. The initial
 * bystander equals the door's index.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.obapufight.Settings;

public class ToiletDoor extends GameObject implements SorumObject {

	public static final float[] INI_X = new float[]{326.5f, 519.5f};
	public static final float[] INI_Y = new float[]{274.0f, 264.5f};
	
	public static final float[] WIDTH = new float[]{113.0f, 141.0f};
	public static final float[] HEIGHT = new float[]{270.0f, 275.0f};
	
	private static final int BYSTANDER_NUM = 4;
	
	private int index;
	
	private float stateTime;
	private float delay_time;

	private int bystander;

	private boolean visible;
	private int state;
	
	public ToiletDoor(int index) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);
		this.index = index;
		visible = true;
		state = STATE_RUNNING;
		bystander = index;
		
		setDelay_time();
	}
	
	public int getIndex() {
		return index;
	}
	
	public float getWidth() {
		return WIDTH[index];
	}
	
	public float getHeight() {
		return HEIGHT[index];
	}
	
	public int getBystander(){
		return bystander;
	}

	/**
	 * Draws from 0 to 3 until the value differs from other_door; after 100 equal draws it keeps
	 * the last draw.
	 */
	public void setBystander(int other_door) {
		for (int i=0; i<100; i++) {
			bystander = Settings.rnd.nextInt(BYSTANDER_NUM);
			if (bystander != other_door) break;
		}
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	private void setDelay_time() {
		// Gives a delay in [2, 6) seconds.
		delay_time = 2.0f + (Settings.rnd.nextFloat() * 4.0f);
	}
	
	public void update(float deltaTime, int other_door) {
		if (state == STATE_RUNNING) {
			stateTime += deltaTime;
			if (stateTime > delay_time) {
				visible = !visible;
				setDelay_time();
				// Resetting to zero rather than subtracting drops any overshoot: with a delay of
				// 3.2 and 0.5 s frames, it toggles at 3.5 and starts the next wait from 0.
				stateTime = 0.0f;
				if (!visible) setBystander(other_door);
			}
		}
	}
}

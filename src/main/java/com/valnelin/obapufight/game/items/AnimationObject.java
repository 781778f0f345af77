/*
 * Tracks elapsed time for a timed object: init clears the clock and the started flag, start arms
 * it, update adds frame time only while started, and isComplete turns true once the clock passes
 * runningTime. The constructor calls init, so a new object starts stopped at zero.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;

public class AnimationObject extends GameObject {
	
	protected boolean started;
	
	public float stateTime;
	public float runningTime;
	
	public AnimationObject(float x, float y, float width, float height, float second) {
		super(x, y, width, height);
		this.runningTime = second;
		init();
	}
	
	public float getRunningTime() {
		return this.runningTime;
	}
	public void setRunningTime(float runningTime) {
		this.runningTime = runningTime;
	}

	public void init(){
		stateTime = 0f;
		started = false;
	}
	public void start() {
		started = true;
	}
	public boolean isStarted(){
		return started;
	}
	
	/**
	 * The comparison is strict, so with runningTime 1 a stateTime of exactly 1.0 is still
	 * incomplete.
	 */
	public boolean isComplete(){
		boolean complete = false;
		if(stateTime > runningTime) {
			complete = true;
		}
		return complete;
	}
	
	public void update(float deltaTime) {
		if(started) {
			stateTime += deltaTime;
		}
	}
}

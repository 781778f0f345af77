/*
 * One-shot timer: start resets and arms it, update adds frame time while armed and latches
 * complete once stateTime exceeds delay_time, and init returns it to idle.
 */
package com.valnelin.obapufight.game.items;

public class DelayTime {
	public float stateTime;
	public float delay_time;
	protected boolean starting;
	protected boolean complete; 
	
	public DelayTime(float delay_time) {
		this.delay_time = delay_time;
		init();
	}
	
	public void init(){
		stateTime = 0f;
		starting = false;
		complete = false;
	}
	public void start() {
		// Resetting first lets start rerun a finished timer from zero.
		init();
		starting = true;
	}
	public boolean isStarting() {
		return starting;
	}
	
	public boolean isComplete(){
		return complete;
	}
	public void update(float deltaTime) {
		if(starting) {
			stateTime += deltaTime;
			if(!complete && stateTime > delay_time) {
				complete = true;
			}
		}
	}
}

/*
 * Whole seconds left, rounded up and capped at 9: 2.3 seconds left gives 3, and the result is 0
 * once delay_time is reached.
 */
package com.valnelin.obapufight.game.items;

public class DelayStart extends DelayTime {

	public DelayStart(float delay_time) {
		super(delay_time);
	}

	public int getRemainSecond() {
		int sec = 0;
		if(delay_time > stateTime) {
			sec = (int) Math.ceil(delay_time - stateTime);
			if(sec > 9) {
				sec = 9;
			}
		}
		return sec;
	}
}

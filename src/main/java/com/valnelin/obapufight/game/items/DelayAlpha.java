/*
 * Derives fade values from the DelayTime clock: hide alpha falls from 1 to 0 and show alpha rises
 * from 0 to 1 over delay_time.
 */
package com.valnelin.obapufight.game.items;

public class DelayAlpha extends DelayTime {
	
	public DelayAlpha(float delay_time) {
		super(delay_time);
	}

	public boolean isAlpha() {
		return (starting && !complete);
	}
	
	public float getHideAlpha() {
		float alpha = 1f;
		if(starting) {
			if(complete) {
				alpha = 0f;
			} else {
				// For example, 0.5 seconds into a 2-second delay gives 0.75.
				alpha = 1f - stateTime/delay_time;
			}
		}
		return alpha;
	}
	
	public float getShowAlpha() {
		float alpha = 0f;
		if(starting) {
			if(complete) {
				alpha = 1f;
			} else {
				alpha = stateTime/delay_time;
			}
		}
		return alpha;
	}
}

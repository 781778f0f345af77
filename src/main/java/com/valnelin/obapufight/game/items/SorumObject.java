/*
 * Shared state codes 0 to 4 and a click animation time.
 */
package com.valnelin.obapufight.game.items;

public interface SorumObject {

	
	//状態
	int STATE_SHOWING = 0;
	int STATE_RUNNING = 1;
	int STATE_CLICK = 2;
	int STATE_COMPLETE = 3;
	int STATE_END = 4;
	//アニメーション時間
	float CLICK_TIME = 0.25f;
	
}

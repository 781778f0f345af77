/*
 * A fixed-size game object, 551 by 182, placed at (384, 264), with no state or behaviour of its
 * own.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;

public class TextStageClear extends GameObject {
	
	public static final float WIDTH = 551.0f;
	public static final float HEIGHT = 182.0f;
	
	public static final float INI_X = 384.0f;
	public static final float INI_Y = 264.0f;
	
	public TextStageClear() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}

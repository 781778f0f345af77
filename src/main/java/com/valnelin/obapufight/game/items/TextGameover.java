/*
 * A fixed-size object placed at a fixed point, with both position and size given by its constants.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;

public class TextGameover extends GameObject {
	
	//初期位置
	public static final float INI_X = 384f;
	public static final float INI_Y = 264f;
	//横幅、高さ
	public static final float HEIGHT = 286;
	public static final float WIDTH = 432;
	
	public TextGameover(){
		super( INI_X, INI_Y, WIDTH, HEIGHT );
	}
}

/*
 * A fixed-size object at the fixed point that RiseItem uses as the destination for power and speed
 * items.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;

public class Photo extends GameObject {
	
	//初期位置
	public static final float INI_X = 45.5f;
	public static final float INI_Y = 368;
	//横幅、高さ
	public static final float HEIGHT = 68;
	public static final float WIDTH = 73;
	
	public Photo(){
		super( INI_X, INI_Y, WIDTH, HEIGHT );
	}
}

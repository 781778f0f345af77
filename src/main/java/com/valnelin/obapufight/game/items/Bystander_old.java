/*
 * Static 102 by 197 figure at y 242.5; subclasses choose only the x position.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;

public class Bystander_old extends GameObject {
	public static final float INI_Y = 242.5f;
	public static final float WIDTH = 102;
	public static final float HEIGHT = 197;

	public Bystander_old(float x) {
		super(x, INI_Y, WIDTH, HEIGHT);
	}

}

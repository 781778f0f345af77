/*
 * Home button at (727.5, 385) with a fixed 50 by 50 touch area.
 */
package com.valnelin.obapufight.game.items;

public class ButtonHome extends ButtonObject {
	public static final float INI_X = 727.5f;
	public static final float INI_Y = 385;
	public static final float WIDTH = 37; 
	public static final float HEIGHT = 34;   
	
	public ButtonHome() {
		super(INI_X, INI_Y, 50, 50);
	}
}

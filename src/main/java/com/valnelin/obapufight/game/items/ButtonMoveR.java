/*
 * Right move button at x 188; velocity +1 marks it pressed.
 */
package com.valnelin.obapufight.game.items;

public class ButtonMoveR extends ButtonMove {
	public static final float INI_X = 188;
	
	public ButtonMoveR() {
		super(INI_X);
	}
	
	@Override
	public float getMoveVelocity() {
		return MOVE_VELOCITY;
	}
}

/*
 * Left move button at x 76; velocity -1 marks it pressed.
 */
package com.valnelin.obapufight.game.items;

public class ButtonMoveL extends ButtonMove {

	public static final float INI_X = 76;
	
	public ButtonMoveL() {
		super(INI_X);
	}
	
	@Override
	public float getMoveVelocity() {
		return -MOVE_VELOCITY;
	}
}

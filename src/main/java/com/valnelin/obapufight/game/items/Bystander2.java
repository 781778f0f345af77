/*
 * Fixed figure at x 521 using Bystander_old's size and y.
 */
package com.valnelin.obapufight.game.items;

public class Bystander2 extends Bystander_old {
	public static final float INI_X = 521;

	public Bystander2() {
		super(INI_X);
	}

}

/*
 * Fixed figure at x 321 using Bystander_old's size and y.
 */
package com.valnelin.obapufight.game.items;

public class Bystander1 extends Bystander_old {
	public static final float INI_X = 321;

	public Bystander1() {
		super(INI_X);
	}

}

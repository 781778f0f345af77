/*
 * Shows one of two stats, chosen by index (POWER or SPEED), as a row of three digits at a fixed
 * spot. The constructor lays the digits out with initNumbers, keeps the returned division, then
 * draws the first value. Later calls to setNumbers rewrite the digits only when the value differs,
 * so calling it every frame with an unchanged value does no digit work.
 */
package com.valnelin.obapufight.game.items;

import java.util.ArrayList;
import java.util.List;

public class TextProperty extends TextObject {
	
	public static final int NUMS = 3;
	
	public static final float WIDTH = 76.0f;
	public static final float HEIGHT = 20.0f;
	
	public static final float TEXT_H = 15.0f;
	public static final float TEXT_W = 11.0f;
	
	public static final float INI_X = 43.5f;
	public static final float NUMBER_X = 110.5f;
	
	public static final int POWER = 0;
	public static final int SPEED = 1;
	
	/**
	 * Indexed by POWER or SPEED; any other index throws ArrayIndexOutOfBoundsException in the
	 * constructor.
	 */
	public static final float[] INI_Y = new float[] {326.5f, 306.5f};
	public static final float[] NUMBER_Y = new float[] {326.5f, 306.5f};
	
	public List<Num> numbers;
	
	private int index;
	private long division;
	private int value;
	
	public TextProperty(int index, int value) {
		super(INI_X, INI_Y[index], WIDTH, HEIGHT);
		
		this.index = index;
		this.value = 0;
		
		numbers = new ArrayList<Num>(NUMS);
		
		division = initNumbers(numbers, NUMS, 0, TEXT_W);
		setNumbers(value);
	}
	
	public int getIndex() {
		return index;
	}
	public float getY() {
		return INI_Y[index];
	}
	public float getNumberY() {
		return NUMBER_Y[index];
	}
	
	public void setNumbers(int value) {
		if (this.value != value) {
			this.value = value;
			setNumbers(numbers, value, division);
		}
	}

}

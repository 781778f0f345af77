/*
 * Holds an on-screen HP or SP gauge: the constructor index picks a row in the parallel position
 * and size arrays, and the current value and capacity are kept as ints for the bar width and as
 * digit lists for the number text, rebuilt only when a value changes.
 */
package com.valnelin.obapufight.game.items;

import java.util.ArrayList;
import java.util.List;

public class Gauge extends TextObject {

	public static final int HP = 0;
	public static final int SP = 1;
	public static final int NUMS = 4;
	
	public static final float WIDTH = 150F;
	public static final float INI_X = 157F;
	private static final float LEFT = 82F;
	public static final float BAR_W = 148F;
	public static final float NUMBER_X = 226.5F;
	public static final float[] INI_Y = new float[] {386F, 346.5F};
	public static final float[] HEIGHT = new float[] {32F, 17F};
	public static final float[] BAR_H = new float[] {30F, 15F};
	public static final float[] NUMBER_Y = new float[] {362.5F, 330.5F};
	public static final float TEXT_W = 11F;
	public static final float TEXT_H = 15F;
	
	private int index;
	
	private int contain;
	private int capacity;
	public List<Num> contains;
	public List<Num> capacities;
	private long division;
	
	public Gauge(int gaugeSelect) {
		super(INI_X, INI_Y[gaugeSelect], WIDTH, HEIGHT[gaugeSelect]);
		index = gaugeSelect;
		contain = 0;
		capacity = 0;
		contains = new ArrayList<Num>(NUMS);
		capacities = new ArrayList<Num>(NUMS);
		// division keeps the result of this second call and is used by both setters.
		division = initNumbers(contains, NUMS, 0F, TEXT_W);
		division = initNumbers(capacities, NUMS, 0F, TEXT_W);
	}
	
	public int getIndex() {
		return index;
	}
	
	public float getBGHeight() {
		return HEIGHT[index];
	}
	
	public float getBarHeight() {
		return BAR_H[index];
	}
	
	/**
	 * Example: contain 75 of capacity 150 gives 74. With both still 0, as after construction, the
	 * float division is NaN and the cast gives 0.
	 */
	public int getBarW() {
		return (int)(BAR_W * contain / capacity);
	}
	
	/**
	 * Centre of a bar that grows right from LEFT: a width of 74 gives 82 + 37 = 119.
	 */
	public int getBarX() {
		return (int)(LEFT + (getBarW() / 2));
	}
	
	public float getNumberY() {
		return NUMBER_Y[index];
	}
	
	public void setContains(int contain) {
		if(this.contain != contain) {
			this.contain = contain;
			setNumbers(contains, contain, division);
		}
	}
	
	public void setCapacitys(int capacity) {
		if(this.capacity != capacity) {
			this.capacity = capacity;
			setNumbers(capacities, capacity, division);
		}
	}
	
	public void setNumbers(int contain, int capacity) {
		setContains(contain);
		setCapacitys(capacity);
	}
	
}

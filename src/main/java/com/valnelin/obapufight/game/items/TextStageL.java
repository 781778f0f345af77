/*
 * Shows a stage number in large, 49-unit-wide digits on a 266 by 77 object. Unlike TextProperty,
 * it passes NUMBER_X to initNumbers as the digits' x. It then draws the stage once in the
 * constructor, and nothing here redraws it.
 */
package com.valnelin.obapufight.game.items;

import java.util.ArrayList;
import java.util.List;

public class TextStageL extends TextObject {
	
	private static final int NUMS = 3;
	
	public static final float WIDTH = 266.0f;
	public static final float HEIGHT = 77.0f;
	
	public static final float TEXT_H = 67.0f;
	public static final float TEXT_W = 49.0f;
	
	public static final float INI_X = 304.0f;
	public static final float INI_Y = 268.5f;
	
	public static final float NUMBER_X = 471.5f;
	
	public List<Num> numbers;
	
	private int stage;
	
	private long division;
	
	public TextStageL(int stage) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.stage = stage;
		
		numbers = new ArrayList<Num>(NUMS);
		division = initNumbers(numbers, NUMS, NUMBER_X, TEXT_W);
		
		setNumbers(numbers, stage, division);
	}

}

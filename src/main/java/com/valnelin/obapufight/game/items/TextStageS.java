/*
 * Small counterpart of TextStageL: a 68 by 23 object whose three stage digits start at NUMBER_X
 * and use TextSmall's 15-unit TEXT_W. The stage is drawn once, in the constructor.
 */
package com.valnelin.obapufight.game.items;

import java.util.ArrayList;
import java.util.List;

public class TextStageS extends TextSmall {
	
	public static final int NUMS = 3;
	
	public static final float WIDTH = 68.0f;
	public static final float HEIGHT = 23.0f;
		
	public static final float INI_X = 620.0f;
	public static final float INI_Y = 385.0f;
	
	public static final float NUMBER_X = 691.5f;
	
	public List<Num> numbers;
	
	private int stage;
	
	private long division;
	
	public TextStageS(int stage) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.stage = stage;
		
		numbers = new ArrayList<Num>(NUMS);
		division = initNumbers(numbers, NUMS, NUMBER_X, TEXT_W);
		
		setNumbers(numbers, stage, division);
	}

}

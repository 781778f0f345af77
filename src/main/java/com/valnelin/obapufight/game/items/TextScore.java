/*
 * Displays an eighteen-digit score that counts up toward a target instead of jumping to it. Each
 * update steps the shown score by 9, 3 or 1 depending on the remaining gap, and each step rewrites
 * the digits and records their length, which getFirstX uses to centre the row on INI_X.
 */
package com.valnelin.obapufight.game.items;

import java.util.ArrayList;
import java.util.List;

public class TextScore extends TextObject {
	
	private static final int NUMS = 18;
	
	public static final float WIDTH = 62.0f;
	public static final float HEIGHT = 17.0f;
	
	public static final float TEXT_H = 35.0f;
	public static final float TEXT_W = 25.0f;
	
	public static final float INI_X = 400.0f;
	public static final float INI_Y = 393.5f;
	
	public static final float NUM_Y = 357.5f;
	
	public List<Num> scores;
	
	private int len;
	private long division;
	private long score;
	
	public TextScore(long score) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		
		scores = new ArrayList<Num>(NUMS);
		division = initNumbers(scores, NUMS, 0, TEXT_W);
		
		this.score = score;
		
		len = setNumbers(scores, score, division);
	}
	
	public float getFirstX() {
		// For example, len 3 gives 400 - 37.5 + 12.5 = 375, half a digit in from the row's left
		// edge.
		return INI_X - TEXT_W * this.len / 2 + 12.5f;
	}

	public void setLen(int i){
		this.len = i;
	}

	public void setNumbers(long score) {
		this.score = score;
		len = setNumbers(scores, score, division);
	}
	
	public void update(float deltaTime, long value) {
		if (value > score) {
			long gap = value - score;
			if (gap > 100L) {
				setNumbers(score + 9L);
			} else if (gap > 10L) {
				setNumbers(score + 3L);
			} else {
				setNumbers(score + 1L);
			}
		}
	}

}

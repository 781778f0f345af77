/*
 * Base for small text items, fixing the digit size at 21 by 15 for subclasses such as TextStageS.
 */
package com.valnelin.obapufight.game.items;

public class TextSmall extends TextObject {
	
	public static final float TEXT_H = 21.0f;
	public static final float TEXT_W = 15.0f;
	
	public TextSmall(float x, float y, float width, float height) {
		super(x, y, width, height);		
	}
}

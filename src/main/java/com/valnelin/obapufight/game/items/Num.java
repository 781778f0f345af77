package com.valnelin.obapufight.game.items;

/**
 * One digit of a text item: its value, its x, and whether it is shown. A new digit is hidden.
 */
public class Num {
	private final float x;
	private int num;
	private boolean visible;

	public Num(float x) {
		this.x = x;
	}

	public float getX() {
		return x;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}

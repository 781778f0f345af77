/*
 * Declares how the game reads input in two ways: pointer state polled by pointer index, and lists
 * of key and touch records whose type field holds one of the constants in its event class.
 */
package com.valnelin.framework;

import java.util.List;

/**
 * Touches and keys gathered since the last call, plus the pointers held now.
 */
public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	public boolean isTouchDown(int pointer);

	public int getTouchX(int pointer);

	public int getTouchY(int pointer);

	public List<KeyEvent> getKeyEvents();

	public List<TouchEvent> getTouchEvents();
}

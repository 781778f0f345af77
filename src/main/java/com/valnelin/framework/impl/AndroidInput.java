package com.valnelin.framework.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import com.valnelin.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes touches (by pointer id, in view pixels) and keys from the game view. The UI thread adds
 * events and the game thread takes them, hence the synchronized methods.
 */
public class AndroidInput implements Input, OnTouchListener, OnKeyListener {
	private static final int MAX_POINTERS = 10;

	private final boolean[] isTouched = new boolean[MAX_POINTERS];
	private final int[] touchX = new int[MAX_POINTERS];
	private final int[] touchY = new int[MAX_POINTERS];
	private List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	private List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	/**
	 * A move reports every pointer; the other actions only the pointer they concern.
	 */
	public synchronized boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		int type;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			type = TouchEvent.TOUCH_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchEvent.TOUCH_DRAGGED;
			break;
		default:
			return true;
		}
		for (int i = 0; i < event.getPointerCount(); i++) {
			int pointer = event.getPointerId(i);
			if ((type != TouchEvent.TOUCH_DRAGGED && i != event.getActionIndex()) || pointer >= MAX_POINTERS) {
				continue;
			}
			TouchEvent touchEvent = new TouchEvent();
			touchEvent.type = type;
			touchEvent.x = touchX[pointer] = (int) event.getX(i);
			touchEvent.y = touchY[pointer] = (int) event.getY(i);
			isTouched[pointer] = type != TouchEvent.TOUCH_UP;
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	/**
	 * Records the key and leaves it to the view, so that keys such as back still reach the
	 * activity.
	 */
	public synchronized boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		if (event.getAction() != android.view.KeyEvent.ACTION_MULTIPLE) {
			KeyEvent keyEvent = new KeyEvent();
			keyEvent.keyCode = keyCode;
			keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
			keyEventsBuffer.add(keyEvent);
		}
		return false;
	}

	public synchronized boolean isTouchDown(int pointer) {
		return isTouched[pointer];
	}

	public synchronized int getTouchX(int pointer) {
		return touchX[pointer];
	}

	public synchronized int getTouchY(int pointer) {
		return touchY[pointer];
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = touchEventsBuffer;
		touchEventsBuffer = new ArrayList<TouchEvent>();
		return touchEvents;
	}

	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> keyEvents = keyEventsBuffer;
		keyEventsBuffer = new ArrayList<KeyEvent>();
		return keyEvents;
	}
}

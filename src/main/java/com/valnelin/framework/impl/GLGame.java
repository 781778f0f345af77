package com.valnelin.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.valnelin.framework.Audio;
import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity that runs a Game on a GLSurfaceView. The GL thread creates the start screen when the
 * surface first comes up, resumes the screen on every new surface (the textures must then be
 * reloaded) and runs update and present each frame with the seconds since the last one. The
 * screen pauses with the activity. mHandler passes messages from the game thread to
 * handleMessageWeak on the UI thread.
 */
public abstract class GLGame extends Activity implements Game, Renderer, HandlerMessageForWeakReference {
	public Handler mHandler;
	protected GLSurfaceView glView;
	private GLGraphics glGraphics;
	private Audio audio;
	private Input input;
	private Screen screen;
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new GLGraphics(glView);
		audio = new AndroidAudio(this);
		input = new AndroidInput(glView);
		mHandler = new ReferenceHandlerForWeakReference(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	/**
	 * glView.onPause() returns once the GL thread has stopped, so the screen is paused here
	 * without racing a frame.
	 */
	@Override
	protected void onPause() {
		glView.onPause();
		if (screen != null) screen.pause();
		super.onPause();
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		if (screen == null) screen = getStartScreen();
		screen.resume();
		startTime = SystemClock.uptimeMillis();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		float deltaTime = (now - startTime) / 1000f;
		startTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public Input getInput() {
		return input;
	}

	public Audio getAudio() {
		return audio;
	}

	public void setScreen(Screen newScreen) {
		screen.pause();
		screen.dispose();
		newScreen.resume();
		newScreen.update(0);
		screen = newScreen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	public abstract Screen getStartScreen();
}

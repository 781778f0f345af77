package com.valnelin.framework;

/**
 * A game: owns the input, the audio and the screen being shown.
 */
public interface Game {
	public Input getInput();

	public Audio getAudio();

	/**
	 * Pauses and disposes the current screen, then resumes the new one.
	 */
	public void setScreen(Screen screen);
}

/*
 * Controls one music track: start, stop, pause, looping and volume.
 */
package com.valnelin.framework;

/**
 * A streamed track.
 */
public interface Music {
	public void play();

	public void stop();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}

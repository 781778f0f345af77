package com.valnelin.framework;

/**
 * Opens music and sounds from the assets.
 */
public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}

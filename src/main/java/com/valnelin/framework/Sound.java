package com.valnelin.framework;

/**
 * A short effect held in memory.
 */
public interface Sound {
	public void play(float volume);
}

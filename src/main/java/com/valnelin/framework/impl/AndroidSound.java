/*
 * Plays one SoundPool sound at the given volume on both channels, with priority 0, no loop and the
 * normal rate of 1.
 */
package com.valnelin.framework.impl;

import android.media.SoundPool;

import com.valnelin.framework.Sound;

/**
 * A sound loaded into a SoundPool.
 */
public class AndroidSound implements Sound {
	private final SoundPool soundPool;
	private final int soundId;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}

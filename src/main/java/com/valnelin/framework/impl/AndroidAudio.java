package com.valnelin.framework.impl;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.valnelin.framework.Audio;
import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;

import java.io.IOException;

/**
 * Music through MediaPlayer and sounds through one SoundPool, both read from the assets (which
 * must be stored uncompressed so that openFd works).
 */
public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	public Music newMusic(String filename) {
		try {
			return new AndroidMusic(assets.openFd(filename));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	public Sound newSound(String filename) {
		try {
			return new AndroidSound(soundPool, soundPool.load(assets.openFd(filename), 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}

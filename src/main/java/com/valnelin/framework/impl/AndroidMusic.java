/*
 * Wraps one MediaPlayer that the constructor prepares, and uses isPrepared to track whether it can
 * start. stop clears the flag, and play prepares the player again when the flag is false.
 */
package com.valnelin.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.valnelin.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer on an asset. After stop() the player must be prepared again before it can start.
 */
public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer;
	private boolean isPrepared;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
				assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		mediaPlayer.prepare();
		isPrepared = true;
	}

	public void play() {
		// Does nothing while already playing, so a repeated play does not restart the track.
		if (mediaPlayer.isPlaying()) return;
		try {
			if (!isPrepared) {
				mediaPlayer.prepare();
				isPrepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void stop() {
		mediaPlayer.stop();
		// Cleared so that the next play prepares the player before starting it.
		isPrepared = false;
	}

	public void pause() {
		if (mediaPlayer.isPlaying()) mediaPlayer.pause();
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}

package com.valnelin.obapufight;

import android.app.Activity;
import android.content.Intent;

import com.valnelin.server.StubServer;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The device's part that Robolectric leaves to the screen tests. */
public final class Host {
	private Host() {
	}

	/** Starts the stand-in server, gives the media player its sounds and lets Settings load afresh. */
	public static void boot() throws Exception {
		StubServer.start();
		// An hour long: ShadowMediaPlayer posts two playback events at each loop of a looping player, so
		// a short looping BGM doubles the main looper's work every loop once a test lets time pass.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(3600 * 1000, 0));
		Settings.mPreferences = null;
	}

	/** Waits for the app's own threads (its server requests) and runs what they posted. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			boolean busy = false;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				busy |= t.isAlive() && t.getClass().getName().startsWith("com.valnelin.");
			}
			if (!busy) break;
			Thread.sleep(25);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Starts a screen as the launcher would and lets its first server requests answer. */
	public static <T extends Activity> T start(Class<T> screen) throws InterruptedException {
		return start(screen, null);
	}

	/** Starts a screen with the intent its caller sends and lets its first server requests answer. */
	public static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return activity;
	}
}

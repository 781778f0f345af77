/*
 * Checks the options screen: its three switches flip the Settings flags, change their own
 * background and are written to storage. Settings.load then brings back the saved values over
 * in-memory ones. The test flips the switches back so that later tests find the stored settings
 * unchanged, and checks that leaving the screen releases its MediaPlayer.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

	@Test
	public void switchesFlipShowAndSurviveLoad() throws Exception {
		Host.boot();
		ActivityController<OptionActivity> controller = Robolectric.buildActivity(OptionActivity.class).setup();
		OptionActivity activity = controller.get();
		int[] ids = { R.id.btn_bgmusic, R.id.btn_sound, R.id.btn_vibration };
		// The starting values, used to predict each flipped state and to restore the Settings
		// fields.
		boolean music = Settings.enableMusic, sound = Settings.enableSound, vibration = Settings.enableVibration;

		for (int id : ids) activity.findViewById(id).performClick();
		assertEquals(!music, Settings.enableMusic);
		assertEquals(!sound, Settings.enableSound);
		assertEquals(!vibration, Settings.enableVibration);
		// The switch background shows the new state: music that started on now shows the off
		// drawable.
		assertEquals(music ? R.drawable.butt_option_switch_off : R.drawable.butt_option_switch_on,
				shadowOf(activity.findViewById(R.id.btn_bgmusic).getBackground()).getCreatedFromResId());

		// What was saved comes back over other values in memory.
		Settings.enableMusic = music;
		Settings.enableSound = sound;
		Settings.enableVibration = vibration;
		Settings.load(activity);
		assertEquals(!music, Settings.enableMusic);
		assertEquals(!sound, Settings.enableSound);
		assertEquals(!vibration, Settings.enableVibration);

		// Flipping back leaves the saved settings as they were for other tests; back closes the screen
		// and, with music off, still releases its player.
		for (int id : ids) activity.findViewById(id).performClick();
		// Turning music off in memory before pressing back checks that the player is released even
		// when music is not playing.
		Settings.enableMusic = false;
		MediaPlayer player = activity.mediaPlayer;
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
		controller.pause();
		// END is the shadow player state after release, so the player captured before pressing
		// back must have been released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		Settings.enableMusic = music;
	}
}

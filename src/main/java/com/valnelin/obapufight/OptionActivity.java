/*
 * Shows three on/off buttons whose backgrounds reflect the Settings flags. All four buttons share
 * one touch listener for the click sound and one click listener that tells them apart by view id.
 * A switch click negates its flag, redraws its button from the new value and then calls
 * Settings.saveSettings; the back button finishes without saving.
 */
package com.valnelin.obapufight;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Options screen: the music, sound and vibration switches. Each click flips its flag and saves the
 * settings at once.
 */
public class OptionActivity extends BaseMusicSoundActivity {
	private View btnBack;
	private Button btnBgmusic;
	private Button btnSound;
	private Button btnVibration;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_option);

		btnBack = findViewById(R.id.btn_back);
		btnBgmusic = (Button)findViewById(R.id.btn_bgmusic);
		btnSound = (Button)findViewById(R.id.btn_sound);
		btnVibration = (Button)findViewById(R.id.btn_vibration);

		setTypeface((TextView)findViewById(R.id.txt_bgmusic));
		setTypeface((TextView)findViewById(R.id.txt_sound));
		setTypeface((TextView)findViewById(R.id.txt_vibration));

		btnBack.setOnTouchListener(mTouchSound);
		btnBgmusic.setOnTouchListener(mTouchSound);
		btnSound.setOnTouchListener(mTouchSound);
		btnVibration.setOnTouchListener(mTouchSound);

		btnBack.setOnClickListener(mClickButton);
		btnBgmusic.setOnClickListener(mClickButton);
		btnSound.setOnClickListener(mClickButton);
		btnVibration.setOnClickListener(mClickButton);

		// The first backgrounds come from the saved flags, and showSwitch redraws each one after
		// every toggle.
		showSwitch(btnBgmusic, Settings.enableMusic);
		showSwitch(btnSound, Settings.enableSound);
		showSwitch(btnVibration, Settings.enableVibration);
	}

	private void showSwitch(Button btn, boolean on) {
		btn.setBackgroundResource(on ? R.drawable.butt_option_switch_on : R.drawable.butt_option_switch_off);
	}

	@Override
	protected void refreshPoint() {
	}

	/**
	 * As a field initializer it is built when the activity is constructed, before onCreate
	 * registers it on the buttons.
	 */
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				// Returns instead of breaking, so the back button skips saveSettings.
				return;
			case R.id.btn_bgmusic:
				Settings.enableMusic = !Settings.enableMusic;
				// This screen's music follows the switch: onPause stops it only while music is on.
				if(mediaPlayer != null) {
					// The null check covers a screen with no player, in which case only the flag
					// and the button change.
					if(Settings.enableMusic) mediaPlayer.start();
					else mediaPlayer.pause();
				}
				showSwitch(btnBgmusic, Settings.enableMusic);
				break;
			case R.id.btn_sound:
				Settings.enableSound = !Settings.enableSound;
				showSwitch(btnSound, Settings.enableSound);
				break;
			case R.id.btn_vibration:
				Settings.enableVibration = !Settings.enableVibration;
				showSwitch(btnVibration, Settings.enableVibration);
				break;
			}
			// Runs after every switch click, once the flag and its button have both changed.
			Settings.saveSettings();
		}
	};
}

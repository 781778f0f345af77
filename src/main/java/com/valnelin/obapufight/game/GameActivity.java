package com.valnelin.obapufight.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import com.valnelin.framework.Game;
import com.valnelin.framework.Screen;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.obapufight.BaseActivity;
import com.valnelin.obapufight.BaseAdmixerActivity;
import com.valnelin.obapufight.R;
import com.valnelin.obapufight.ResultActivity;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.util.CommonUtil;

import org.json.JSONObject;

/**
 * Plays the stage given by the intent extra "stage". The running stage is kept through
 * Settings.saveState whenever the activity pauses, and taken back when the activity is created
 * anew. Home (message 4) and return after game over (message 6) close the game, back to the
 * stage list; a cleared stage goes on to ResultActivity.
 */
public class GameActivity extends GLGame {
	private boolean restore;

	public static Screen getStageScreen(Game game, int stage, boolean restore) {
		return new GameStageScreen(game, stage, restore);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		restore = savedInstanceState != null;
		// As every screen does: Android may bring the game back after ending the app's process,
		// before any other screen has loaded these.
		Settings.load(this);
		CommonUtil.setLocalDB(this);
	}

	@Override
	public Screen getStartScreen() {
		return getStageScreen(this, getIntent().getIntExtra("stage", 1), restore);
	}

	/**
	 * Shows the game view under a banner strip and returns the strip.
	 */
	protected ViewGroup setContentViewWithAd() {
		setContentView(R.layout.activity_game_with_ad);
		ViewGroup layAd = (ViewGroup) findViewById(R.id.lay_ad);
		ViewGroup layGame = (ViewGroup) findViewById(R.id.lay_game);
		BaseAdmixerActivity.setAdViewLayout(layAd, BaseActivity.Width);
		BaseAdmixerActivity.setMainViewLayout(layGame, BaseActivity.Width);
		layGame.addView(glView);
		return layAd;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Assets.pauseMusic();
		if (getCurrentScreen() != null) {
			try {
				JSONObject js = new JSONObject();
				((BaseGameScreen) getCurrentScreen()).saveState(js);
				Settings.saveState(js);
			} catch (Exception e) {
				CommonUtil.logPrintStackTrace(e);
			}
		}
	}

	public void handleMessageWeak(Message msg) {
		switch (msg.what) {
		case 4:
		case 6:
			finish();
			break;
		}
	}

	public void showResultStage(int stage, long score, int hp, int sp, int bomb, int capacity,
			int add_health, int add_power, int add_speed, int hunt_count, int boss_count,
			boolean ach_lethal, boolean ach_weapon) {
		Intent intent = new Intent(this, ResultActivity.class);
		intent.putExtra("character", Settings.character);
		intent.putExtra("stage", stage);
		intent.putExtra("score", score);
		intent.putExtra("hp", hp);
		intent.putExtra("sp", sp);
		intent.putExtra("bomb", bomb);
		intent.putExtra("capacity", capacity);
		intent.putExtra("add_health", add_health);
		intent.putExtra("add_power", add_power);
		intent.putExtra("add_speed", add_speed);
		intent.putExtra("hunt_count", hunt_count);
		intent.putExtra("boss_count", boss_count);
		intent.putExtra("ach_lethal", ach_lethal);
		intent.putExtra("ach_weapon", ach_weapon);
		startActivity(intent);
		finish();
	}
}

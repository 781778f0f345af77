package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valnelin.obapufight.game.GameActivityWithAD_Admob;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.util.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests ResultActivity when it is started with the extras that a finished stage passes. The score
 * panel shows HP and SP bonuses, and the continue button pays the next stage's fee and opens the
 * game. On the last stage the continue button is hidden, and leaving asks for confirmation first.
 * When a Games sign-in is stored, the screen uploads the score and the achievements that are due.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	/**
	 * Sets a fixed character, points and base stats so that fees and stats start from known
	 * values.
	 */
	@Before
	public void setUp() throws Exception {
		Host.boot();
		Settings.character = 1;
		Settings.point = 10;
		Settings.health_ilb = 100;
		Settings.power_ilb = 10;
		Settings.speed_ilb = 15;
	}

	/** The extras GameActivity.showResultStage puts. */
	static ResultActivity result(int stage, int hunt_count, boolean ach_weapon) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("character", 1).putExtra("stage", stage).putExtra("score", 1234L)
				.putExtra("hp", 50).putExtra("sp", 25).putExtra("bomb", 2).putExtra("capacity", 100)
				.putExtra("add_health", 10).putExtra("add_power", 0).putExtra("add_speed", 5)
				.putExtra("hunt_count", hunt_count).putExtra("boss_count", 0)
				.putExtra("ach_lethal", false).putExtra("ach_weapon", ach_weapon);
		ResultActivity activity = Host.start(ResultActivity.class, intent);
		return activity;
	}

	/**
	 * Idles the main looper after the click, so the dialog's handler has run before the test
	 * checks its effect.
	 */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static String text(ResultActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsScoresAndGainsAndContinuesToNextStage() throws Exception {
		ResultActivity activity = result(3, 0, false);
		assertEquals("Stage 3", text(activity, R.id.txt_stage_no));
		assertEquals("1234", text(activity, R.id.txt_score_basic));
		// The HP bonus is 1000 × 50% = 500 and the SP bonus is 1500 × 25% = 375. The sum is 1234 +
		// 500 + 375 = 2109.
		assertEquals("1000 X 50% = 500", text(activity, R.id.txt_score_hp));
		assertEquals("1500 X 25% = 375", text(activity, R.id.txt_score_sp));
		assertEquals("2109", text(activity, R.id.txt_score_sum));
		assertEquals(activity.getString(R.string.edit_result_score_bomb).replace("%1", "2"), text(activity, R.id.txt_score_bomb));
		// Only the non-zero gains are listed: health +10 and speed +5.
		assertEquals("Health +10, Speed +5", text(activity, R.id.txt_property));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_start).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.txt_start).getVisibility());

		// Continue asks, spends the next stage's fee and starts it in place of this screen.
		activity.findViewById(R.id.btn_start).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameActivityWithAD_Admob.class.getName(), game.getComponent().getClassName());
		assertEquals(4, game.getIntExtra("stage", 0));
		// The fee of stage 4 for character 1 is paid out of the 10 points set in setUp.
		assertEquals(10 - StageDAO.findStage_no(1, 4).getUsage_fee(), Settings.point);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lastStageShowsEndMessageAndBackAsksFirst() throws Exception {
		// Stage 50 is treated as the last stage, so the continue button is swapped for the end
		// text.
		ResultActivity activity = result(50, 0, false);
		assertEquals(View.GONE, activity.findViewById(R.id.btn_start).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_start).getVisibility());

		activity.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.title_game_finish), shadowOf(ask).getTitle().toString());
		// The negative button keeps the screen open, while the return button followed by
		// confirming closes it.
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.btn_return).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void signedInSendsRankingAndDueAchievements() throws Exception {
		// Signed in on an earlier screen, whose stop disconnected the Games client; the game saved the stage.
		RuntimeEnvironment.getApplication().getSharedPreferences(Settings.SHARED_PREFS_NAME, 0).edit()
				.putBoolean("game_login_flag", true).commit();
		// Disconnects the Games client as an earlier screen's stop would, so the result screen has
		// to reconnect on the strength of the stored flag alone.
		Settings.onStopGame(null);
		CommonUtil.setLocalDB(RuntimeEnvironment.getApplication());
		// Saves stage 3 for character 1 with score 2109, which is the sum this result screen
		// computes.
		StageDAO.clearStage(1, 3, 2109);

		// hunt_count 100 and ach_weapon make the hunter and weapon achievements due. Lethal is
		// false and the others are not reached.
		ResultActivity activity = result(3, 100, true);
		assertEquals(2109, Settings.getSendScore());
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.success_ranking_upload)));
		assertTrue(Settings.isSendAchievement(activity.getString(R.string.achievement_weapon_obama)));
		assertTrue(Settings.isSendAchievement(activity.getString(R.string.achievement_hunter_obama)));
		assertFalse(Settings.isSendAchievement(activity.getString(R.string.achievement_lethal_obama)));
		assertFalse(Settings.isSendAchievement(activity.getString(R.string.achievement_master_obama)));
		assertFalse(Settings.isSendAchievement(activity.getString(R.string.achievement_health_obama)));
	}
}

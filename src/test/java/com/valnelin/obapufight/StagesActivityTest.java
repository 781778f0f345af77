/*
 * Drives the stage list screen under Robolectric and checks what it shows and what pressing play
 * does. Each test boots the host with character 1 and 20 points, opens StagesActivity, and reads
 * rows through the list's adapter rather than a drawn screen. play() presses a row's button,
 * confirms the dialog that comes up and idles the main looper, so a started game screen is
 * recorded before it is read. The three tests cover a list with progress and the fee, the game
 * screen chosen under the Korean locale, and the share dialog shown when points run out.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnelin.obapufight.game.GameActivityWithAD_AdMixer;
import com.valnelin.obapufight.game.GameActivityWithAD_Admob;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.util.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StagesActivityTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
		// Character 1 is the one whose stages are listed, and 20 points covers the play fee taken
		// in the first test.
		Settings.character = 1;
		Settings.point = 20;
	}

	/**
	 * A missing id makes findViewById return null, so getText throws a NullPointerException
	 * instead of returning an empty string.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Presses play on a row and confirms; gives the game screen opened, or null. */
	private static Intent play(StagesActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.lst_stages);
		// A null convertView asks the adapter for a new row bound to that position, whose play
		// button then takes the click.
		list.getAdapter().getView(position, null, list).findViewById(R.id.btn_play).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the confirm click posted to the main thread; getNextStartedActivity gives
		// null when nothing was started.
		ShadowLooper.idleMainLooper();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listsNextStageThenClearedOnesAndPlaySpendsTheFee() throws Exception {
		// The clears must be in the database before the activity starts so that its list and total
		// include them.
		CommonUtil.setLocalDB(RuntimeEnvironment.getApplication());
		// Clearing stages 1 and 2 with 1200 and 800 makes stage 3 the next to play and the total
		// 1200 + 800 = 2000.
		StageDAO.clearStage(1, 1, 1200);
		StageDAO.clearStage(1, 2, 800);
		StagesActivity activity = Host.start(StagesActivity.class);

		ListView list = (ListView) activity.findViewById(R.id.lst_stages);
		ListAdapter adapter = list.getAdapter();
		// Three rows: the next uncleared stage first, then the cleared ones from highest to
		// lowest.
		assertEquals(3, adapter.getCount());
		String[] stages = { "Stage 3", "Stage 2", "Stage 1" }, marks = { "NEW", "CLEAR", "CLEAR" };
		for (int i = 0; i < 3; i++) {
			View row = adapter.getView(i, null, list);
			assertEquals(stages[i], text(row, R.id.txt_stage));
			assertEquals(marks[i], text(row, R.id.txt_clear));
		}
		// Row 2 is stage 1, so it shows the 1200 recorded for it.
		assertEquals("Best 1200", text(adapter.getView(2, null, list), R.id.txt_score));
		assertEquals("Total score 2000", ((TextView) activity.findViewById(R.id.txt_score)).getText().toString());
		assertEquals("20", ((TextView) activity.findViewById(R.id.btn_point)).getText().toString());

		// Row 0 is stage 3, so the dialog asks about stage 3 and the game gets 3 as its stage
		// extra.
		Intent game = play(activity, 0);
		assertEquals("Play stage 3?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(GameActivityWithAD_Admob.class.getName(), game.getComponent().getClassName());
		assertEquals(3, game.getIntExtra("stage", 0));
		// Confirming takes one point: 20 becomes 19.
		assertEquals(19, Settings.point);
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanPlayOpensTheAdMixerGame() throws Exception {
		// No stages are cleared here, so row 0 is stage 1; under the ko qualifier the AdMixer game
		// opens in place of the Admob one.
		Intent game = play(Host.start(StagesActivity.class), 0);
		assertEquals(GameActivityWithAD_AdMixer.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("stage", 0));
	}

	@Test
	public void tooFewPointsOpenTheShareDialog() throws Exception {
		// With zero points the press stops at the share dialog, so no game starts and the points
		// stay at 0.
		Settings.point = 0;
		StagesActivity activity = Host.start(StagesActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.lst_stages);
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_play).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog is recognised by the message text in its custom view.
		assertEquals(activity.getString(R.string.message_dialog_share_not_enough),
				((TextView) shadowOf(dialog).getView().findViewById(R.id.txt_shage_message)).getText().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, Settings.point);
	}
}

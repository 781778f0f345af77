/*
 * Drives MainActivity through its intro, the character choice, sign-in to games services and the
 * exit dialog. Several tests start the activity twice, so the second start reads what the first
 * stored in preferences: that Help was shown, the chosen character, the signed-out state and the
 * week-long opt-out from the app grid. Time is moved by idling the main looper, which runs the
 * delayed steps the screen posted, such as the end of the intro and the opening of Help.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.obapufight.model.AppsDTO;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
		// A fixed device id lets the saved progress be read back by a later load.
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, "main0test");
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void introThenMainScreenAndHelpOnFirstStartOnly() throws Exception {
		// Right after the start only the intro is shown.
		MainActivity activity = Host.start(MainActivity.class);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_intro).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.lay_main).getVisibility());

		// Four seconds later the intro is gone and the main screen is shown.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.findViewById(R.id.lay_intro).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_main).getVisibility());
		// Each label reads "Health ", "Power " or "Speed " followed by the value Settings holds
		// for that character.
		assertEquals("Health " + Settings.health_ilb, text(activity, R.id.txt_health_ilb));
		assertEquals("Power " + Settings.power_ilb, text(activity, R.id.txt_power_ilb));
		assertEquals("Speed " + Settings.speed_ilb, text(activity, R.id.txt_speed_ilb));
		assertEquals("Health " + Settings.health_sip, text(activity, R.id.txt_health_sip));
		assertEquals("Power " + Settings.power_sip, text(activity, R.id.txt_power_sip));
		assertEquals("Speed " + Settings.speed_sip, text(activity, R.id.txt_speed_sip));
		ShadowActivity shadow = shadowOf(activity);
		// Help is not open yet when the main screen appears; it opens one second later.
		assertNull(shadow.getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// A later start shows the main screen without Help.
		MainActivity again = Host.start(MainActivity.class);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, again.findViewById(R.id.lay_main).getVisibility());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void pickingCharacterSavesItAndOpensStagesOnceHelpAndOptionsOpen() throws Exception {
		// Starting from 0 lets the later load prove that the pick was saved rather than left over.
		Settings.character = 0;
		MainActivity activity = Host.start(MainActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		View sip = activity.findViewById(R.id.btn_sip);
		// A touch-down alone marks sip as selected and shows the cpu image on ilb, before any
		// click.
		sip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.selected_img, shadowOf(((ImageView) activity.findViewById(R.id.img_sip)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.cpu, shadowOf(((ImageView) activity.findViewById(R.id.img_ilb)).getDrawable()).getCreatedFromResId());
		sip.performClick();
		assertEquals(StagesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// A second click before the screen comes back opens nothing more.
		activity.findViewById(R.id.btn_ilb).performClick();
		assertNull(shadow.getNextStartedActivity());
		// Clearing the field and loading from preferences gives 2, so the sip pick was saved as
		// character 2 and the ilb click changed nothing.
		Settings.character = 0;
		Settings.load(activity);
		assertEquals(2, Settings.character);

		// Help and Options still open after the stages screen was started.
		activity.findViewById(R.id.btn_help).performClick();
		assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.btn_option).performClick();
		assertEquals(OptionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gamesSignInShowsRankingAndAchievementsSignOutHidesThem() throws Exception {
		MainActivity activity = Host.start(MainActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		View login = activity.findViewById(R.id.sign_in_button), logout = activity.findViewById(R.id.btn_logout);
		View ranking = activity.findViewById(R.id.btn_ranking), achievement = activity.findViewById(R.id.btn_achievement);
		// Signing out first gives a known state, whatever the start left.
		logout.performClick();

		ranking.performClick();
		// Signed out, ranking and achievements each only show an alert and open no screen.
		assertEquals(activity.getString(R.string.leaderboards_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		achievement.performClick();
		assertEquals(activity.getString(R.string.achievements_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadow.getNextStartedActivity());

		// Under the test host sign-in completes at once: the sign-in button hides and sign-out,
		// ranking and achievements show.
		login.performClick();
		assertEquals(View.GONE, login.getVisibility());
		assertEquals(View.VISIBLE, logout.getVisibility());
		assertEquals(View.VISIBLE, ranking.getVisibility());
		assertEquals(View.VISIBLE, achievement.getVisibility());
		ranking.performClick();
		ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
		// Ranking opens the games leaderboard screen for a result, with request code 5001.
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", opened.intent.getAction());
		assertEquals(5001, opened.requestCode);
		achievement.performClick();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadow.getNextStartedActivityForResult().intent.getAction());

		logout.performClick();
		// Sign-out puts the buttons back: sign-in shows, the other three hide.
		assertEquals(View.VISIBLE, login.getVisibility());
		assertEquals(View.GONE, logout.getVisibility());
		assertEquals(View.GONE, ranking.getVisibility());
		assertEquals(View.GONE, achievement.getVisibility());
		// Signed out, the next start does not sign in again by itself.
		MainActivity again = Host.start(MainActivity.class);
		assertEquals(View.GONE, again.findViewById(R.id.btn_logout).getVisibility());
	}

	@Test
	public void backShowsAppGridAndNotForAWeekGivesPlainConfirm() throws Exception {
		MainActivity activity = Host.start(MainActivity.class);
		// Back first shows a dialog holding the grid of apps offered for install.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		GridView grid = (GridView) shadowOf(dialog).getView().findViewById(R.id.grd_apps);
		// The grid first holds 6 items; once the server requests settle it holds 4, the first
		// titled "Ninja Run".
		assertEquals(6, grid.getAdapter().getCount());
		Host.settle();
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("Ninja Run", ((AppsDTO) grid.getAdapter().getItem(0)).getTitle());

		((CheckBox) shadowOf(dialog).getView().findViewById(R.id.chk_week)).setChecked(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The looper is idled before the check, so a finish posted by the click also counts.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		MainActivity again = Host.start(MainActivity.class);
		again.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// A new dialog, with no custom view, so the grid is not shown while the opt-out lasts.
		assertFalse(confirm == dialog);
		assertNull(shadowOf(confirm).getView());
		assertEquals(again.getString(R.string.title_dialog_finish), shadowOf(confirm).getTitle());
		// Confirming the plain dialog finishes the screen as the grid dialog did.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(again.isFinishing());
	}
}

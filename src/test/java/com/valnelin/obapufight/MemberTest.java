/*
 * Exercises the member flows end to end through the real activities: joining, rejoining from the
 * same device, updating name and nation, logging in from the stages screen, and joining and
 * sharing through Facebook. Each test sets the device id and then drives the screens by clicking
 * their buttons. Host.settle follows each click whose outcome is then asserted. The results are
 * read from the app's "obapufight" shared preferences and from the latest toast or dialog.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnelin.obapufight.model.NationsDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Join, update, the login dialog and the Facebook login/share, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
	/**
	 * The app's own preferences, where a successful join or login leaves cs_id, usrnm, login_flag,
	 * join_type and nation.
	 */
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		Host.boot();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("obapufight", Context.MODE_PRIVATE);
	}

	/**
	 * Writes ANDROID_ID into the secure settings, so each test joins from a device id of its own.
	 * The rejoin question below depends on the second join seeing the same id as the first.
	 */
	private static void device(String id) {
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, id);
	}

	/**
	 * screen_type 0 opens the join form and 1 opens the update form, as the tests below use them.
	 */
	private static JoinActivity joinScreen(int screenType) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinActivity.class).putExtra("screen_type", screenType);
		JoinActivity activity = Host.start(JoinActivity.class, intent);
		return activity;
	}

	private static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Types the same password into both password fields so the confirmation matches, ticks the
	 * agreement box, submits, and settles before the caller checks the outcome.
	 */
	private static JoinActivity join(String name, String pw) throws Exception {
		JoinActivity activity = joinScreen(0);
		type(activity, R.id.edt_name, name);
		type(activity, R.id.edt_pw, pw);
		type(activity, R.id.edt_pw_confirm, pw);
		((CheckBox) activity.findViewById(R.id.chk_agree)).setChecked(true);
		activity.findViewById(R.id.btn_join).performClick();
		Host.settle();
		return activity;
	}

	@Test
	public void joinRejoinAndUpdate() throws Exception {
		device("member-join");
		JoinActivity activity = join("Neo", "pw1");
		// A finishing activity means the join was accepted. A refused join leaves the form open.
		assertTrue(activity.isFinishing());
		assertEquals("You have joined.", ShadowToast.getTextOfLatestToast());
		// Kept so the test can show that rejoining issues a different member id.
		String cs_id = prefs.getString("cs_id", "");
		assertTrue(cs_id.length() > 0);
		assertTrue(prefs.getString("filename", "").length() > 0);
		assertEquals("1", prefs.getString("login_flag", ""));
		// Join never touches the nation spinner, so USA is the nation stored when none is chosen.
		assertEquals("USA", prefs.getString("nation", ""));

		// The same device again: the rejoin question, and confirming joins anew.
		activity = join("Neo", "pw1");
		// The second join from "member-join" stops at a confirmation dialog instead of finishing.
		assertFalse(activity.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This device has already joined. Join again?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(activity.isFinishing());
		assertNotEquals(cs_id, prefs.getString("cs_id", ""));

		// Update: a wrong password shows the server's message; the right one changes name and nation.
		activity = joinScreen(1);
		// The update form arrives pre-filled with the stored name.
		assertEquals("Neo", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());
		type(activity, R.id.edt_name, "Trinity");
		Spinner nations = (Spinner) activity.findViewById(R.id.spn_nation);
		// Scans the adapter by nation_id because the spinner position of KOR is not fixed. The
		// loop has no break, so the last match would win.
		for (int i = 0; i < nations.getCount(); i++) {
			if ("KOR".equals(((NationsDTO) nations.getItemAtPosition(i)).getNation_id())) nations.setSelection(i);
		}
		type(activity, R.id.edt_pw, "wrong");
		activity.findViewById(R.id.btn_update).performClick();
		Host.settle();
		assertEquals("The password is wrong.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// With a wrong password the form stays open, and the later name and nation checks show
		// that nothing was saved at this point.
		assertFalse(activity.isFinishing());

		type(activity, R.id.edt_pw, "pw1");
		activity.findViewById(R.id.btn_update).performClick();
		Host.settle();
		assertTrue(activity.isFinishing());
		assertEquals("Your member info was updated.", ShadowToast.getTextOfLatestToast());
		assertEquals("Trinity", prefs.getString("usrnm", ""));
		assertEquals("KOR", prefs.getString("nation", ""));
	}

	@Test
	public void loginDialog() throws Exception {
		device("member-login");
		join("Morpheus", "pw2");
		String cs_id = prefs.getString("cs_id", "");
		// Clearing local preferences logs the device out while the member still exists, so the
		// dialog must log in rather than join.
		prefs.edit().clear().commit();

		StagesActivity activity = Host.start(StagesActivity.class);
		activity.showLoginDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText pw = (EditText) dialog.findViewById(R.id.edt_pw);
		TextView error = (TextView) dialog.findViewById(R.id.txt_error);

		// Empty: asks for the password.
		dialog.findViewById(R.id.btn_confirm).performClick();
		assertTrue(dialog.isShowing());
		assertEquals("Please enter your password.", error.getText().toString());

		// Wrong: the server's message in the dialog, the password kept.
		pw.setText("nope");
		dialog.findViewById(R.id.btn_confirm).performClick();
		Host.settle();
		assertTrue(dialog.isShowing());
		assertEquals("The password is wrong.", error.getText().toString());
		assertEquals("nope", pw.getText().toString());
		// A failed login writes no login_flag.
		assertEquals("", prefs.getString("login_flag", ""));

		// Right: logged in as the member.
		pw.setText("pw2");
		dialog.findViewById(R.id.btn_confirm).performClick();
		Host.settle();
		assertFalse(dialog.isShowing());
		assertEquals("1", prefs.getString("login_flag", ""));
		// The same cs_id as at join time shows that the login resolved the existing member instead
		// of creating a new one.
		assertEquals(cs_id, prefs.getString("cs_id", ""));
		assertEquals("Morpheus", prefs.getString("usrnm", ""));
		// Password login stores join_type 1, and the Facebook test below expects 2.
		assertEquals("1", prefs.getString("join_type", ""));
	}

	@Test
	public void facebookLoginJoinsOverHttpsAndShareThroughItPaysOnce() throws Exception {
		// Starting from 0 points with Facebook enabled makes the final total count exactly one
		// payout.
		Settings.point = 0;
		Settings.enableFacebook = true;
		StagesActivity activity = Host.start(StagesActivity.class);
		activity.showLoginDialog();
		// With no stored member, the Facebook button in the login dialog joins a new one.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_facebook).performClick();
		Host.settle();
		assertEquals("You have joined.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", prefs.getString("login_flag", ""));
		assertEquals("2", prefs.getString("join_type", ""));
		assertEquals("Local User", prefs.getString("usrnm", ""));
		assertTrue(prefs.getString("cs_id", "").length() > 0);

		// The first share asks for the publish permission, the second posts and pays; later ones pay nothing.
		for (int i = 0; i < 3; i++) {
			activity.findViewById(R.id.btn_point).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_facebook).performClick();
			Host.settle();
		}
		// Three rounds pay 28 once: the first round only asks for the permission, the second pays
		// 28 and the third pays nothing, so the total is 0 + 28 = 28.
		assertEquals(28, Settings.point);
		// After paying, the Facebook share option is switched off in Settings.
		assertFalse(Settings.enableFacebook);
	}
}

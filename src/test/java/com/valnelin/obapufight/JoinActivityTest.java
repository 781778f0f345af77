/*
 * Drives JoinActivity in join and update modes and the login dialog of TermsActivity. In join mode
 * each press of the join button shows an alert naming the first field that fails, in the order
 * nation, name, password, confirm, match, agreement, and the terms button opens TermsActivity.
 * Update mode fills name and nation from the preferences, shows the new password field and hides
 * join. The login dialog keeps itself open with an inline error until a password is given, and its
 * join button closes it and opens JoinActivity in join mode.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
	/**
	 * Set by join and used by type and press, so join must run first in each test.
	 */
	private JoinActivity activity;

	@Before
	public void setUp() throws Exception {
		Host.boot();
	}

	private JoinActivity join(int screen_type) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinActivity.class)
				.putExtra(JoinActivity.SCREEN_TYPE, screen_type);
		// Host.start waits for the screen's first server requests before the fields are filled.
		activity = Host.start(JoinActivity.class, intent);
		return activity;
	}

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private String press(int id) {
		activity.findViewById(id).performClick();
		// Reads the latest alert shown, so each check expects the click to have shown a new alert.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void joinFormNamesEachMissingFieldAndOpensTerms() throws Exception {
		join(JoinActivity.SCREEN_JOIN);
		((Spinner) activity.findViewById(R.id.spn_nation)).setSelection(0);
		assertEquals(activity.getString(R.string.error_nation_required), press(R.id.btn_join));
		((Spinner) activity.findViewById(R.id.spn_nation)).setSelection(3);
		assertEquals(activity.getString(R.string.error_name_required), press(R.id.btn_join));
		type(R.id.edt_name, "tester");
		assertEquals(activity.getString(R.string.error_pw_required), press(R.id.btn_join));
		type(R.id.edt_pw, "1234");
		assertEquals(activity.getString(R.string.error_pw_confirm_required), press(R.id.btn_join));
		// 1243 against 1234: both password fields are filled but differ, so the mismatch error
		// follows.
		type(R.id.edt_pw_confirm, "1243");
		assertEquals(activity.getString(R.string.error_pw_not_equals_confirm), press(R.id.btn_join));
		type(R.id.edt_pw_confirm, "1234");
		assertEquals(activity.getString(R.string.error_agree_required), press(R.id.btn_join));
		// The agreement box is never ticked in this test, so the agreement error stays the last
		// one reached.
		assertFalse(((CheckBox) activity.findViewById(R.id.chk_agree)).isChecked());

		activity.findViewById(R.id.btn_terms).performClick();
		assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateFormShowsSavedNameAndNation() throws Exception {
		// commit writes the preferences at once, before the screen reads them in onCreate.
		RuntimeEnvironment.getApplication().getSharedPreferences(BaseActivity.TAG, 0).edit()
				.putString("usrnm", "tester").putString("nation", "KOR").commit();
		join(JoinActivity.SCREEN_UPDATE);
		assertEquals("tester", ((TextView) activity.findViewById(R.id.edt_name)).getText().toString());
		// The spinner's items are NationsDTO, so the saved nation id "KOR" is found through the
		// selected item.
		assertEquals("KOR", ((NationsDTO) ((Spinner) activity.findViewById(R.id.spn_nation)).getSelectedItem()).getNation_id());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_npw).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_join).getVisibility());

		// A new password must be confirmed alike.
		type(R.id.edt_pw, "1234");
		// In update mode the confirm field is checked against the new password: 5687 against 5678
		// gives the new-password mismatch error.
		type(R.id.edt_npw, "5678");
		type(R.id.edt_pw_confirm, "5687");
		assertEquals(activity.getString(R.string.error_npw_not_equals_confirm), press(R.id.btn_update));
	}

	@Test
	public void loginDialogAsksForPasswordAndOpensJoin() throws Exception {
		// The login dialog is opened from TermsActivity, as any screen sharing it could open it.
		TermsActivity terms = Host.start(TermsActivity.class);
		terms.showLoginDialog();
		Dialog login = ShadowDialog.getLatestDialog();
		// The error line is hidden until a check fails.
		assertEquals(View.GONE, login.findViewById(R.id.txt_error).getVisibility());
		login.findViewById(R.id.btn_confirm).performClick();
		assertEquals(terms.getString(R.string.error_pw_required), ((TextView) login.findViewById(R.id.txt_error)).getText().toString());
		// A failed check leaves the dialog open with the error inside it rather than in a separate
		// alert.
		assertTrue(login.isShowing());

		login.findViewById(R.id.btn_join).performClick();
		Intent intent = shadowOf(terms).getNextStartedActivity();
		assertEquals(JoinActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(JoinActivity.SCREEN_JOIN, intent.getIntExtra(JoinActivity.SCREEN_TYPE, -1));
		// Opening the join screen also closes the dialog.
		assertFalse(login.isShowing());
	}
}

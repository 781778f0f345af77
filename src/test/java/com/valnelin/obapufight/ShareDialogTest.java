/*
 * Tests the share dialog opened from the stages screen's point button. Each channel either
 * explains that its app is missing or sends a share intent for a result. The first result for a
 * channel pays 28 points, and its button then reads as completed. The Kakao, Band and Line buttons
 * appear by locale. The apps and purchase buttons open their screens unless there is no network.
 * setUp zeroes the points after the screen has started, so each payout is counted from 0.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
	private StagesActivity activity;

	@Before
	public void setUp() throws Exception {
		Host.boot();
		Settings.character = 1;
		// These channels are switched on so their buttons can be shown and tested.
		Settings.enableKakaotalk = Settings.enableTwitter = Settings.enableWhatsapp = true;
		activity = Host.start(StagesActivity.class);
		// Set after start, so that anything paid while the screen started does not count.
		Settings.point = 0;
	}

	/**
	 * Each call clicks the point button again, so this returns a newly opened dialog.
	 */
	private AlertDialog openShare() {
		activity.findViewById(R.id.btn_point).performClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Returns the message of the newest alert, which is the one the clicked channel just raised.
	 */
	private String click(AlertDialog share, int id) {
		share.findViewById(id).performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private void visible(AlertDialog share, int visibility, int... ids) {
		for (int id : ids) assertEquals(visibility, share.findViewById(id).getVisibility());
	}

	@Test
	public void channelSaysNotInstalledOrSendsAndPaysOnce() {
		AlertDialog share = openShare();
		// The default locale hides the Kakao, Band and Line buttons.
		visible(share, View.GONE, R.id.btn_kakaotalk, R.id.btn_kakaostory, R.id.btn_nband, R.id.btn_line);
		assertEquals(activity.getString(R.string.error_not_installed_twitter), click(share, R.id.btn_twitter));
		assertEquals(activity.getString(R.string.error_not_installed_whatsapp), click(openShare(), R.id.btn_whatsapp));
		assertEquals(activity.getString(R.string.error_not_installed_hangouts), click(openShare(), R.id.btn_android_talk));

		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = BaseShareActivity.WHATSAPP_PACKAGE;
		// Registering the WhatsApp package is what makes the button send instead of reporting the
		// app as missing.
		shadowOf(activity.getPackageManager()).installPackage(whatsapp);
		share = openShare();
		share.findViewById(R.id.btn_whatsapp).performClick();
		IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BaseShareActivity.WHATSAPP_PACKAGE, sent.intent.getPackage());
		assertTrue(sent.intent.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.message_share)));
		// The share is started for a result with WhatsApp's request code, which routes the answer
		// back to the payment code.
		assertEquals(BaseShareActivity.WHATSAPP_REQUESTCODE, sent.requestCode);

		// Any result pays once; the button then reads completed.
		shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
		// Two results pay only once, cancelled or not: 0 + 28 = 28.
		shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
		assertEquals(28, Settings.point);
		assertEquals(activity.getString(R.string.button_complete_point),
				((Button) openShare().findViewById(R.id.btn_whatsapp)).getText().toString());
		// The point button on the stages screen shows the new total.
		assertEquals("28", activity.btnPoint.getText().toString());

		// Twitter alone pays only on RESULT_OK.
		activity.onActivityResult(BaseShareActivity.TWITTER_REQUESTCODE, Activity.RESULT_CANCELED, null);
		assertEquals(28, Settings.point);
		activity.onActivityResult(BaseShareActivity.TWITTER_REQUESTCODE, Activity.RESULT_OK, null);
		assertEquals(56, Settings.point);
	}

	@Test
	public void appsAndPurchaseOpenTheirScreensNoNetworkErrs() {
		openShare().findViewById(R.id.btn_apps).performClick();
		assertEquals(AppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		openShare().findViewById(R.id.btn_purchase).performClick();
		assertEquals(PurchaseActivityGoogle.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// With no active network, purchase reports the network error and the share dialog stays
		// open.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AlertDialog share = openShare();
		assertEquals(activity.getString(R.string.error_network), click(share, R.id.btn_purchase));
		assertTrue(share.isShowing());
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanShowsKakaoBandLineAndKakaotalkPays() {
		AlertDialog share = openShare();
		visible(share, View.VISIBLE, R.id.btn_kakaotalk, R.id.btn_kakaostory, R.id.btn_nband, R.id.btn_line);
		assertEquals(activity.getString(R.string.error_not_installed_kakaotalk), click(share, R.id.btn_kakaotalk));

		// KakaoTalk counts as available when an ACTION_SEND intent on the kakaolink send URI
		// resolves, not when a package is installed.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND, Uri.parse("kakaolink://sendurl")), new ResolveInfo());
		openShare().findViewById(R.id.btn_kakaotalk).performClick();
		IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
		// 3755 is the request code used for KakaoTalk. Its RESULT_OK pays 28 points from 0.
		assertEquals(3755, sent.requestCode);
		shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
		assertEquals(28, Settings.point);
		assertEquals(activity.getString(R.string.button_complete_point),
				((Button) openShare().findViewById(R.id.btn_kakaotalk)).getText().toString());
	}

	@Test
	@Config(qualifiers = "ja")
	public void japaneseShowsLineWithoutKakaoOrBand() {
		AlertDialog share = openShare();
		// Japanese shows Line but hides KakaoTalk, KakaoStory and Band.
		visible(share, View.VISIBLE, R.id.btn_line);
		visible(share, View.GONE, R.id.btn_kakaotalk, R.id.btn_kakaostory, R.id.btn_nband);
	}
}

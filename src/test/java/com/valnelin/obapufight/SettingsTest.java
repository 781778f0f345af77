package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valnelin.obapufight.util.CommonUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A sandbox of its own (the package named here does not exist): Settings' static fields start as
// in a newly installed app, whatever other test classes did to them. The new install runs first.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.valnelin.obapufight.settingstest")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest {
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// A device has an ANDROID_ID, the emulated one none; the saved record is tied to it.
		android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e7714a");
		Settings.mPreferences = null;
	}

	@Test
	public void newInstallHasDailyPointsAndBaseStats() {
		Settings.load(context);
		assertEquals(Settings.POINT_ADAY, Settings.point);
		for (int character : new int[] { Settings.CHARACTER_ILB, Settings.CHARACTER_SIP }) {
			Settings.character = character;
			assertEquals(100, Settings.getHealth());
			assertEquals(10, Settings.getPower());
			assertEquals(15, Settings.getSpeed());
		}
	}

	@Test
	public void pointsSurviveRestartOnThisDeviceOnly() throws Exception {
		Settings.load(context);
		int start = Settings.point;
		Settings.addPoint(28);
		assertTrue(Settings.usePoint(8));
		assertFalse(Settings.usePoint(start + 21));
		assertEquals(start + 20, Settings.point);

		Settings.point = 0;
		Settings.mPreferences = null;
		Settings.load(context);
		assertEquals(start + 20, Settings.point);
		assertTrue(Settings.usePoint(start + 20));
		assertEquals(0, Settings.point);

		JSONObject other = new JSONObject().put(Settings.DEVICE_ID, "a_other").put(Settings.POINT, 999);
		Settings.setSharedPreferences(Settings.STATUS, CommonUtil.getEncryptString(other.toString(), false));
		Settings.load(context);
		assertEquals(0, Settings.point);
	}
}

/*
 * Checks which ads ResultActivity shows. Five result screens each raise the ad_count preference by
 * one and the sixth sets it back to 0; outside Korean the strip first holds an Amazon banner that
 * an AdMob banner replaces after one refresh interval, while the Korean locale shows an AdMixer
 * banner and creates the Tad interstitial on the sixth screen.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
		// The result screen carries the character, as showResultStage sends Settings.character, so
		// a fixed one keeps every run alike.
		Settings.character = 1;
	}

	private static ViewGroup strip(ResultActivity activity) {
		return (ViewGroup) activity.findViewById(R.id.lay_ad);
	}

	/** Six result screens: the first five count up, the sixth asks for an interstitial. */
	private static ResultActivity sixthResult() throws Exception {
		SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences(BaseActivity.TAG, 0);
		for (int i = 1; i <= 5; i++) {
			// Each of the first five screens leaves the interstitial null, and ad_count reads 1,
			// 2, 3, 4 and 5 in turn.
			assertNull(ResultActivityTest.result(3, 0, false).adTadF);
			assertEquals(i, config.getInt("ad_count", -1));
		}
		ResultActivity sixth = ResultActivityTest.result(3, 0, false);
		// The sixth screen brings ad_count back to 0, so the cycle starts again.
		assertEquals(0, config.getInt("ad_count", -1));
		return sixth;
	}

	@Test
	public void bannerRotatesAndSixthResultAsksForInterstitial() throws Exception {
		ResultActivity activity = sixthResult();
		assertTrue(strip(activity).getChildAt(0) instanceof com.amazon.device.ads.AdLayout);
		// Letting the main looper run for one refresh interval fires the banner rotation; the
		// strip still holds a single child afterwards.
		ShadowLooper.idleMainLooper(BaseAdmixerActivity.INTERVAL_REFRESH_AD, TimeUnit.MILLISECONDS);
		assertEquals(1, strip(activity).getChildCount());
		assertTrue(strip(activity).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanRunsAdMixerAndTadInterstitial() throws Exception {
		ResultActivity activity = sixthResult();
		assertEquals(1, strip(activity).getChildCount());
		assertTrue(strip(activity).getChildAt(0) instanceof com.admixer.AdView);
		// Only the Korean run checks the interstitial object on the sixth screen.
		assertNotNull(activity.adTadF);
	}
}

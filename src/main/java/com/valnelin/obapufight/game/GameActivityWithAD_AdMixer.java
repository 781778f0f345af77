/*
 * Shows the game with an AdMixer banner added to the ad strip that
 * GameActivity.setContentViewWithAd returns, once the base onCreate has loaded settings and the
 * local database.
 */
package com.valnelin.obapufight.game;

import android.os.Bundle;

import com.admixer.AdInfo;
import com.admixer.AdView;
import com.valnelin.obapufight.util.ConfigAD;

/**
 * The game under an AdMixer banner (Korean).
 */
public class GameActivityWithAD_AdMixer extends GameActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdView adView = new AdView(this);
		// The client id comes from ConfigAD for the store code "am"; ConfigAD returns the same id
		// whatever code it is given.
		adView.setAdInfo(new AdInfo(ConfigAD.getAdmixer_client_id("am")), this);
		setContentViewWithAd().addView(adView);
	}
}

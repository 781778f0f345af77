/*
 * Shows the game with an AdMob banner of the standard banner size added to the ad strip from
 * GameActivity.setContentViewWithAd, then asks AdMob for an ad.
 */
package com.valnelin.obapufight.game;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The game under an AdMob banner (every language but Korean).
 */
public class GameActivityWithAD_Admob extends GameActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		setContentViewWithAd().addView(adView);
		// The AdMob AdView must have its size and unit id set before loadAd, so this call stays
		// after both setters.
		adView.loadAd(new AdRequest.Builder().build());
	}
}

// Stand-in for the T ad SDK's AdInterstitialListener (com.skplanet.tad.AdInterstitialListener),
// written from the game's callers. The stand-in AdInterstitial only ever calls onAdFailed.
package com.skplanet.tad;

public interface AdInterstitialListener {

	enum ErrorCode {
		NO_AD
	}

	void onAdWillReceive();

	void onAdReceived();

	void onAdWillLoad();

	void onAdLoaded();

	void onAdFailed(ErrorCode errorCode);

	void onAdDismissScreen();

	void onAdLeaveApplication();

	void onAdPresentScreen();
}

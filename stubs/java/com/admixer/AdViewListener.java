// Stand-in for the AdMixer SDK's AdViewListener (com.admixer.AdViewListener), written from the game's
// callers. The stand-in AdView never calls it.
package com.admixer;

public interface AdViewListener {
	void onClickedAd(String adapterName, AdView adView);

	void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView);

	void onReceivedAd(String adapterName, AdView adView);
}

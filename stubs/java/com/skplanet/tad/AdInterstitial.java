// Stand-in for the T ad SDK's AdInterstitial (com.skplanet.tad.AdInterstitial), written from the game's
// callers: a plain ad stand-in that never has an ad. Asked to load, it tells its listener on the main
// looper that there is none.
package com.skplanet.tad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdInterstitial {

	private AdInterstitialListener listener;

	public AdInterstitial(Context context) {
	}

	public void setClientId(String clientId) {
	}

	public void setSlotNo(int slotNo) {
	}

	public void setTestMode(boolean testMode) {
	}

	public void setAutoCloseWhenNoInteraction(boolean autoClose) {
	}

	public void setAutoCloseAfterLeaveApplication(boolean autoClose) {
	}

	public void setListener(AdInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdFailed(AdInterstitialListener.ErrorCode.NO_AD);
			}
		});
	}

	public void showAd() {
	}

	public void destroyAd() {
	}
}

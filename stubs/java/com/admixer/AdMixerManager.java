// Stand-in for the AdMixer SDK's AdMixerManager (com.admixer.AdMixerManager), written from the
// game's callers: a plain ad stand-in that keeps nothing.
package com.admixer;

public class AdMixerManager {

	private static final AdMixerManager INSTANCE = new AdMixerManager();

	public static AdMixerManager getInstance() {
		return INSTANCE;
	}

	public void setAdapterDefaultAppCode(String adapterName, String appCode) {
	}
}

// Stand-in for the AdMixer SDK's AdInfo (com.admixer.AdInfo), written from the game's callers: a
// plain ad stand-in.
package com.admixer;

public class AdInfo {

	public AdInfo(String axKey) {
	}

	public void setTestMode(boolean testMode) {
	}
}

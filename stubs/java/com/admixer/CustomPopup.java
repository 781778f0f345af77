// Stand-in for the AdMixer SDK's CustomPopup (com.admixer.CustomPopup), written from the game's
// callers: a plain ad stand-in that shows no popup.
package com.admixer;

import android.app.Activity;

public class CustomPopup {

	public static void setCustomPopupListener(CustomPopupListener listener) {
	}

	public static void startCustomPopup(Activity activity, String axKey) {
	}

	public static void stopCustomPopup() {
	}
}

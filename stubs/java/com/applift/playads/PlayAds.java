// Stand-in for the AppLift PlayAds SDK's PlayAds (com.applift.playads.PlayAds), written from the game's
// callers: a plain ad stand-in that shows nothing.
package com.applift.playads;

import android.app.Activity;

public class PlayAds {

	public static void init(Activity activity, int appId, String appSecret) {
	}

	public static void show(Activity activity) {
	}
}

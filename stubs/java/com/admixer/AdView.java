// Stand-in for the AdMixer SDK's AdView (com.admixer.AdView), written from the game's callers: a plain
// View that loads and shows no ad.
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdInfo(AdInfo adInfo, Activity activity) {
	}

	public void setAdViewListener(AdViewListener listener) {
	}
}

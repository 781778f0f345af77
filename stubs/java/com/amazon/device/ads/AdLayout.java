// Stand-in for the Amazon Mobile Ads SDK's AdLayout (com.amazon.device.ads.AdLayout), written from the
// game's callers: a plain View; loading an ad shows nothing and tells the listener nothing.
package com.amazon.device.ads;

import android.app.Activity;
import android.view.View;

public class AdLayout extends View {

	public AdLayout(Activity activity) {
		super(activity);
	}

	public void setListener(AdListener listener) {
	}

	public void loadAd(AdTargetingOptions options) {
	}

	public void destroy() {
	}
}

// Stand-in for the Amazon Mobile Ads SDK's AdListener (com.amazon.device.ads.AdListener), written from
// the game's callers. The stand-in AdLayout never calls it.
package com.amazon.device.ads;

public interface AdListener {
	void onAdLoaded(AdLayout view, AdProperties adProperties);

	void onAdFailedToLoad(AdLayout view, AdError error);

	void onAdExpanded(AdLayout view);

	void onAdCollapsed(AdLayout view);
}

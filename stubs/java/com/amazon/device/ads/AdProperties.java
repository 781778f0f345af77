// Stand-in for the Amazon Mobile Ads SDK's AdProperties (com.amazon.device.ads.AdProperties), written
// from the game's callers.
package com.amazon.device.ads;

public class AdProperties {

	public enum AdType {
		IMAGE_BANNER
	}

	public AdType getAdType() {
		return AdType.IMAGE_BANNER;
	}
}

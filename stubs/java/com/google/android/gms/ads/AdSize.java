// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize), written from the game's
// callers.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}

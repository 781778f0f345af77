// Stand-in for the Amazon Mobile Ads SDK's AdRegistration (com.amazon.device.ads.AdRegistration),
// written from the game's callers: a plain ad stand-in.
package com.amazon.device.ads;

public class AdRegistration {

	public static void setAppKey(String appKey) {
	}
}

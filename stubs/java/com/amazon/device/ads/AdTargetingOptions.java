// Stand-in for the Amazon Mobile Ads SDK's AdTargetingOptions (com.amazon.device.ads.AdTargetingOptions),
// written from the game's callers: no options.
package com.amazon.device.ads;

public class AdTargetingOptions {
}

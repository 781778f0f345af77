// Stand-in for the mediba ad SDK's MasAdListener (mediba.ad.sdk.android.openx.MasAdListener), written
// from the game's callers. The stand-in MasAdView never calls it.
package mediba.ad.sdk.android.openx;

public abstract class MasAdListener {
	public abstract void onReceiveAd();

	public abstract void onFailedToReceiveAd();

	public abstract void onReceiveRefreshedAd();

	public abstract void onFailedToReceiveRefreshedAd();

	public abstract void onInternalBrowserClose();

	public abstract void onInternalBrowserOpen();
}

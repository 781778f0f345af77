// Stand-in for Google Play in-app billing (the IabHelper of Google's billing sample), with only
// what PurchaseActivityGoogle calls. Plain: no store is reached and a purchase answers unpaid.
// Only test code may set paid.
package com.android.vending.billing;

public class IabHelper {
	/** Set by tests alone; the app never sets it. */
	public static boolean paid = false;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(boolean paid);
	}

	public void launchPurchaseFlow(String sku, OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(paid);
	}
}

package com.valnelin.obapufight;

import android.os.Message;

import com.android.vending.billing.IabHelper;

/**
 * Buys the 100/500/1000-point items through Google Play billing. An unpaid answer shows the
 * purchase error; a paid one adds the item's points through WHAT_LAB_SUCCESS.
 */
public class PurchaseActivityGoogle extends BasePurchaseActivity {
	private IabHelper mHelper = new IabHelper();

	@Override
	protected void purchaseItem(final int itemPrice) {
		showActivityIndicatorView(false);
		mHelper.launchPurchaseFlow("point_" + itemPrice, new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(boolean paid) {
				if(!paid) {
					showPurchaseErrorMessage(getString(R.string.purchase_error_purchasing));
					return;
				}
				Message msg = Message.obtain();
				msg.what = WHAT_LAB_SUCCESS;
				msg.obj = itemPrice;
				mHandlerWeak.sendMessage(msg);
			}
		});
	}
}

// Stand-in for the mediba ad SDK's MasAdView (mediba.ad.sdk.android.openx.MasAdView), written from the
// game's callers: a plain View; starting it shows nothing and tells the listener nothing.
package mediba.ad.sdk.android.openx;

import android.content.Context;
import android.view.View;

public class MasAdView extends View {

	public MasAdView(Context context) {
		super(context);
	}

	public void setSid(String sid) {
	}

	public void setAdListener(MasAdListener listener) {
	}

	public void start() {
	}
}

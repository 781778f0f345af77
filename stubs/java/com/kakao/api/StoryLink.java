// Stand-in for the KakaoLink SDK's StoryLink (com.kakao.api.StoryLink), written from the game's
// callers: builds the storylink intent from its arguments and starts it; whether any installed app
// takes that intent is asked of the PackageManager.
package com.kakao.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public class StoryLink {

	static final String LINK_URI = "storylink://posting";
	/** The request code BaseShareActivity.onActivityResult takes as Kakaostory's return. */
	static final int REQUEST_CODE = 3754;

	private final Context context;

	private StoryLink(Context context) {
		this.context = context;
	}

	public static StoryLink getLink(Context context) {
		return new StoryLink(context);
	}

	public boolean isAvailableIntent() {
		return !context.getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_SEND, Uri.parse(LINK_URI)), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	/**
	 * Uri encodes in UTF-8, the only encoding the game passes.
	 */
	public void openKakaoLink(Activity activity, String post, String appId, String appVer, String appName,
			String encoding, Map<String, Object> urlInfoAndroid) {
		Uri uri = Uri.parse(LINK_URI).buildUpon()
				.appendQueryParameter("post", post)
				.appendQueryParameter("appid", appId)
				.appendQueryParameter("appver", appVer)
				.appendQueryParameter("appname", appName)
				.appendQueryParameter("urlinfo", new JSONObject(urlInfoAndroid).toString())
				.build();
		activity.startActivityForResult(new Intent(Intent.ACTION_SEND, uri), REQUEST_CODE);
	}
}

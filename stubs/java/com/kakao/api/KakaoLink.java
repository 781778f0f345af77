// Stand-in for the KakaoLink SDK's KakaoLink (com.kakao.api.KakaoLink), written from the game's
// callers: builds the kakaolink intent from its arguments and starts it; whether any installed app
// takes that intent is asked of the PackageManager.
package com.kakao.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class KakaoLink {

	static final String LINK_URI = "kakaolink://sendurl";
	/** The request code BaseShareActivity.onActivityResult takes as Kakaotalk's return. */
	static final int REQUEST_CODE = 3755;

	private final Context context;

	private KakaoLink(Context context) {
		this.context = context;
	}

	public static KakaoLink getLink(Context context) {
		return new KakaoLink(context);
	}

	public boolean isAvailableIntent() {
		return !context.getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_SEND, Uri.parse(LINK_URI)), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	/**
	 * Uri encodes in UTF-8, the only encoding the game passes.
	 */
	public void openKakaoAppLink(Activity activity, String url, String message, String appId, String appVer,
			String appName, String encoding, ArrayList<Map<String, String>> metaInfoArray) {
		JSONObject metaInfo = new JSONObject(Collections.singletonMap("metainfo", new JSONArray(metaInfoArray)));
		Uri uri = Uri.parse(LINK_URI).buildUpon()
				.appendQueryParameter("msg", message)
				.appendQueryParameter("url", url)
				.appendQueryParameter("appid", appId)
				.appendQueryParameter("appver", appVer)
				.appendQueryParameter("appname", appName)
				.appendQueryParameter("type", "app")
				.appendQueryParameter("metainfo", metaInfo.toString())
				.build();
		activity.startActivityForResult(new Intent(Intent.ACTION_SEND, uri), REQUEST_CODE);
	}
}

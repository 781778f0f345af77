// Stand-in for the Facebook SDK 3 Session (com.facebook.Session), written from the game's callers:
// a plain sign-in stand-in. A session opens whenever the code asks and its callback hears so on the
// main looper; publish permissions are granted as soon as they are requested.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {

	private static Session activeSession;

	private final List<String> permissions = new ArrayList<String>();

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}

	/**
	 * Null until a session has been opened.
	 */
	public static Session getActiveSession() {
		return activeSession;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, final StatusCallback callback) {
		final Session session = new Session();
		activeSession = session;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.call(session, SessionState.OPENED, null);
			}
		});
		return session;
	}

	/**
	 * A stand-in session only exists once opened.
	 */
	public boolean isOpened() {
		return true;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	/**
	 * Grants the permissions at once; the session's callback is not called again.
	 */
	public void requestNewPublishPermissions(NewPermissionsRequest newPermissionsRequest) {
		permissions.addAll(newPermissionsRequest.permissions);
	}

	/**
	 * No login screen is ever started, so no result is ever the session's.
	 */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}

// Stand-in for BaseGameUtils' GameHelper: a plain sign-in. The player signs in when the code asks
// (beginUserInitiatedSignIn, or onStart after an earlier sign-in) and the listener hears it; onStop
// disconnects, as the real helper does, so the next screen's onStart signs in again.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private final GoogleApiClient client = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn = false;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled, String tag) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void setActivityListener(Activity activity, GameHelperListener listener) {
		this.listener = listener;
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void onStart(Activity activity) {
		beginUserInitiatedSignIn();
	}

	public void onStop() {
		signedIn = false;
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
	}
}

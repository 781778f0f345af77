// Stand-in for Amazon GameCircle's PlayerClient: the sign-in state.
package com.amazon.ags.api.player;

public class PlayerClient {
	public boolean signedIn = false;

	public boolean isSignedIn() {
		return signedIn;
	}
}

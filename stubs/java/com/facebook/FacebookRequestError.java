// Stand-in for the Facebook SDK 3 FacebookRequestError (com.facebook.FacebookRequestError), written
// from the game's callers. The stand-in requests never fail, so only a test makes one.
package com.facebook;

public class FacebookRequestError {

	private final String errorMessage;

	public FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}

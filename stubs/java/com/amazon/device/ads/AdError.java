// Stand-in for the Amazon Mobile Ads SDK's AdError (com.amazon.device.ads.AdError), written from the
// game's callers. The stand-in AdLayout never fails, so only a test makes one.
package com.amazon.device.ads;

public class AdError {

	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}

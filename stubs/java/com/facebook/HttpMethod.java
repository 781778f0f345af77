// Stand-in for the Facebook SDK 3 HttpMethod (com.facebook.HttpMethod), written from the game's callers.
package com.facebook;

public enum HttpMethod {
	POST
}

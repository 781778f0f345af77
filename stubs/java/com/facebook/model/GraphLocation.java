// Stand-in for the Facebook SDK 3 GraphLocation (com.facebook.model.GraphLocation), written from the
// game's callers: the user's location as far as the game reads it.
package com.facebook.model;

public interface GraphLocation {
	String getCountry();
}

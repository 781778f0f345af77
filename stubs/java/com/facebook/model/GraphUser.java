// Stand-in for the Facebook SDK 3 GraphUser (com.facebook.model.GraphUser), written from the game's
// callers.
package com.facebook.model;

public interface GraphUser {
	String getId();

	String getName();

	/**
	 * Null when the user gives no location.
	 */
	GraphLocation getLocation();
}

// Stand-in for the Facebook SDK 3 SessionState (com.facebook.SessionState), written from the game's
// callers: the one state a stand-in session reports.
package com.facebook;

public enum SessionState {
	OPENED
}

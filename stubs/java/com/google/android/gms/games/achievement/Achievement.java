// Stand-in for Google Play Games' Achievement: an unlocked achievement known by its id.
package com.google.android.gms.games.achievement;

import android.net.Uri;

public class Achievement {
	public static final int STATE_UNLOCKED = 0;
	private final String id;

	public Achievement(String id) {
		this.id = id;
	}

	public String getAchievementId() { return id; }
	public String getName() { return id; }
	public String getDescription() { return ""; }
	public Uri getRevealedImageUri() { return Uri.EMPTY; }
	public int getState() { return STATE_UNLOCKED; }
}

// Stand-in for Amazon GameCircle's Achievement: an unlocked achievement known by its id.
package com.amazon.ags.api.achievements;

public class Achievement {
	private final String id;

	public Achievement(String id) {
		this.id = id;
	}

	public String getId() { return id; }
	public String getTitle() { return id; }
	public String getDescription() { return ""; }
	public String getImageURL() { return ""; }
	public boolean isUnlocked() { return true; }
}

// Stand-in for Amazon GameCircle's AchievementsClient: achievements given progress are kept in
// memory as unlocked and listed by getAchievements.
package com.amazon.ags.api.achievements;

import com.amazon.ags.api.AGResponseHandle;

import java.util.ArrayList;
import java.util.List;

public class AchievementsClient {
	private final List<Achievement> unlocked = new ArrayList<Achievement>();

	public AGResponseHandle<GetAchievementsResponse> getAchievements() {
		return new AGResponseHandle<GetAchievementsResponse>(new GetAchievementsResponse(new ArrayList<Achievement>(unlocked)));
	}

	public AGResponseHandle<UpdateProgressResponse> updateProgress(String achievementId, float percentComplete) {
		unlocked.add(new Achievement(achievementId));
		return new AGResponseHandle<UpdateProgressResponse>(new UpdateProgressResponse());
	}

	public void showAchievementsOverlay() {
	}
}

// Stand-in for Amazon GameCircle's GetAchievementsResponse.
package com.amazon.ags.api.achievements;

import java.util.List;

/**
 * Only holds the list it is given; AchievementsClient passes a copy of its unlocked list.
 */
public class GetAchievementsResponse {
	private final List<Achievement> achievements;

	public GetAchievementsResponse(List<Achievement> achievements) {
		this.achievements = achievements;
	}

	public List<Achievement> getAchievementsList() { return achievements; }
}

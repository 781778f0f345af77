// Stand-in for Amazon GameCircle's LeaderboardsClient: the best submitted score of each
// leaderboard is kept in memory.
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.constants.LeaderboardFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each leaderboard's highest score in memory and ignores the filter, unlike GameCircle,
 * which asks its service; an id never submitted gives 0.
 */
public class LeaderboardsClient {
	private final Map<String, Long> scores = new HashMap<String, Long>();

	public AGResponseHandle<GetPlayerScoreResponse> getLocalPlayerScore(String leaderboardId, LeaderboardFilter filter) {
		Long score = scores.get(leaderboardId);
		return new AGResponseHandle<GetPlayerScoreResponse>(new GetPlayerScoreResponse(score == null ? 0 : score));
	}

	public AGResponseHandle<SubmitScoreResponse> submitScore(String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		if (best == null || best < score) {
			scores.put(leaderboardId, score);
		}
		return new AGResponseHandle<SubmitScoreResponse>(new SubmitScoreResponse());
	}

	public void showLeaderboardsOverlay() {
	}
}

// Stand-in for Google Play Games' Leaderboards API: the best submitted score of each leaderboard
// is kept in memory; submits are answered with STATUS_OK.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	private final Map<String, LeaderboardScore> scores = new HashMap<String, LeaderboardScore>();

	public static class LoadPlayerScoreResult {
		private final LeaderboardScore score;

		LoadPlayerScoreResult(LeaderboardScore score) {
			this.score = score;
		}

		/** null when the player has no score on the leaderboard. */
		public LeaderboardScore getScore() { return score; }
	}

	public static class SubmitScoreResult {
		public Status getStatus() { return new Status(GamesStatusCodes.STATUS_OK); }
	}

	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
		return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult(scores.get(leaderboardId)));
	}

	public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
		LeaderboardScore best = scores.get(leaderboardId);
		if (best == null || best.getRawScore() < score) {
			scores.put(leaderboardId, new LeaderboardScore(score));
		}
		return new PendingResult<SubmitScoreResult>(new SubmitScoreResult());
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}
}

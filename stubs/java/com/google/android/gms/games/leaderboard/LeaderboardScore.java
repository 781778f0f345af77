// Stand-in for Google Play Games' LeaderboardScore: the player's best submitted score.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
	private final long rawScore;

	public LeaderboardScore(long rawScore) {
		this.rawScore = rawScore;
	}

	public long getRawScore() { return rawScore; }
	public long getRank() { return 1; }
}

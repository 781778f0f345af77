// Stand-in for Amazon GameCircle's GetPlayerScoreResponse: 0 means no score yet.
package com.amazon.ags.api.leaderboards;

public class GetPlayerScoreResponse {
	private final long scoreValue;

	public GetPlayerScoreResponse(long scoreValue) {
		this.scoreValue = scoreValue;
	}

	public int getRank() { return 1; }
	public long getScoreValue() { return scoreValue; }
}

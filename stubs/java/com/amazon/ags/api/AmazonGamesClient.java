// Stand-in for Amazon GameCircle's AmazonGamesClient: one client per process, ready at once; the
// player signs in when the sign-in page is asked for.
package com.amazon.ags.api;

import android.app.Activity;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.player.PlayerClient;

import java.util.EnumSet;

public class AmazonGamesClient {
	private static final AmazonGamesClient client = new AmazonGamesClient();
	private final AchievementsClient achievementsClient = new AchievementsClient();
	private final LeaderboardsClient leaderboardsClient = new LeaderboardsClient();
	private final PlayerClient playerClient = new PlayerClient();

	public static void initialize(Activity activity, AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
		callback.onServiceReady(client);
	}

	public static void release() {
	}

	public AchievementsClient getAchievementsClient() { return achievementsClient; }
	public LeaderboardsClient getLeaderboardsClient() { return leaderboardsClient; }
	public PlayerClient getPlayerClient() { return playerClient; }

	public void showSignInPage() {
		playerClient.signedIn = true;
	}
}

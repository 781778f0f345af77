// Stand-in for Google Play Games' Achievements API: unlocks are kept in memory and answered with
// STATUS_OK; load lists the achievements unlocked so far.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps unlocks in memory and ignores the client and forceReload; load lists only ids unlocked
 * here, once per unlock call, whereas Play Games lists every achievement of the game, locked ones
 * too.
 */
public class Achievements {
	private final List<Achievement> unlocked = new ArrayList<Achievement>();

	public static class LoadAchievementsResult {
		private final List<Achievement> achievements;

		LoadAchievementsResult(List<Achievement> achievements) {
			this.achievements = achievements;
		}

		public List<Achievement> getAchievements() { return achievements; }
	}

	public static class UpdateAchievementResult {
		public Status getStatus() { return new Status(GamesStatusCodes.STATUS_OK); }
	}

	public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
		return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult(new ArrayList<Achievement>(unlocked)));
	}

	public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id) {
		unlocked.add(new Achievement(id));
		return new PendingResult<UpdateAchievementResult>(new UpdateAchievementResult());
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}
}

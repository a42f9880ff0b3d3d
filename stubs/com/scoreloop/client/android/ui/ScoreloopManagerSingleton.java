/* Stand-in for the Scoreloop leaderboard service (gone): hands out the one manager. */
package com.scoreloop.client.android.ui;

public final class ScoreloopManagerSingleton {

	private static final ScoreloopManager sManager = new ScoreloopManager();

	private ScoreloopManagerSingleton() {
	}

	public static ScoreloopManager get() {
		return sManager;
	}
}

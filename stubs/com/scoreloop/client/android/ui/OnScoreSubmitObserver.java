/* Stand-in for the Scoreloop leaderboard service (gone): told how a score submission went. */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	/**
	 * Status 1 means the score was kept. The error is null then.
	 */
	public void onScoreSubmit(int status, Exception error);
}

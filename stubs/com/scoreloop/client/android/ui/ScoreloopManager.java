/* Stand-in for the Scoreloop leaderboard service (gone): keeps the submitted scores in memory and
 * tells the observer each one was kept. */
package com.scoreloop.client.android.ui;

import java.util.ArrayList;
import java.util.List;

public class ScoreloopManager {

	/**
	 * Status passed to the observer when a score is kept.
	 */
	public static final int STATUS_OK = 1;

	private final List<Double> mScores = new ArrayList<Double>();
	private OnScoreSubmitObserver mOnScoreSubmitObserver;

	public void setOnScoreSubmitObserver(final OnScoreSubmitObserver observer) {
		this.mOnScoreSubmitObserver = observer;
	}

	/**
	 * Keeps the score. The game mode is not used here.
	 */
	public void onGamePlayEnded(final Double score, final Integer mode) {
		synchronized (this.mScores) {
			this.mScores.add(score);
		}
		if (this.mOnScoreSubmitObserver != null) {
			this.mOnScoreSubmitObserver.onScoreSubmit(STATUS_OK, null);
		}
	}

	/**
	 * A copy of the kept scores, in the order they were submitted.
	 */
	public List<Double> getScores() {
		synchronized (this.mScores) {
			return new ArrayList<Double>(this.mScores);
		}
	}
}

/* Stand-in for the Scoreloop leaderboard service (gone): its leaderboard screen lists the kept
 * scores, best first, one line each. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class LeaderboardsScreenActivity extends Activity {

	private TextView mScoresText;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.mScoresText = new TextView(this);
		final ScrollView scrollView = new ScrollView(this);
		scrollView.addView(this.mScoresText);
		this.setContentView(scrollView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each resume, so scores kept while this screen was away show up.
		this.mScoresText.setText(this.listScores());
	}

	/**
	 * One line per kept score, best first, e.g. "1. 1250". A line saying there are none yet when
	 * the list is empty.
	 */
	private String listScores() {
		final List<Double> scores = ScoreloopManagerSingleton.get().getScores();
		if (scores.isEmpty()) {
			return "No scores yet";
		}
		Collections.sort(scores, Collections.reverseOrder());
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < scores.size(); i++) {
			if (i > 0) {
				sb.append('\n');
			}
			sb.append(i + 1).append(". ").append(Math.round(scores.get(i).doubleValue()));
		}
		return sb.toString();
	}
}

/*
 * Runs the score screen after a game with fixed results and checks the counting rows, score
 * submission and buttons. setUp fixes the static game results so each row has known numbers.
 * start() writes auto_submit_scores before building the activity, because the screen reads that
 * option during setup. idle() advances the main looper so the rows can count up, and submissions
 * are counted through the Scoreloop manager's score list, taken before and after each action.
 */
package com.welbenex.fallingmarbles.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The score screen after a game: the rows count up, the total is submitted, the buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreenTest {

	@Before
	public void setUp() {
		// The screen reads these static results, so they are set before each activity is built: 12
		// seconds survived, a combo of 2 and 40 bonus points.
		FallingMarblesGame.timeSurvived = 12;
		FallingMarblesGame.comboCounter = 2;
		FallingMarblesGame.bonusPoints = 40;
	}

	private static void idle(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private static ScoreScreen start(final boolean pAutoSubmit) {
		FallingMarblesApplication.userOptionsSp.edit().putBoolean("auto_submit_scores", pAutoSubmit).commit();
		return Robolectric.buildActivity(ScoreScreen.class).setup().get();
	}

	private static int scoreCount() {
		// Tests compare against a count taken first, so scores left by earlier tests do not
		// matter.
		return ScoreloopManagerSingleton.get().getScores().size();
	}

	/**
	 * The time, bonus, combo and total rows, in that order.
	 */
	private static List<String> rows(final ScoreScreen pScreen) {
		// Only ChangeableText children are kept, in child order.
		final IEntity layer = pScreen.getEngine().getScene().getLastChild();
		final List<String> rows = new ArrayList<String>();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChild(i) instanceof ChangeableText) {
				rows.add(((ChangeableText) layer.getChild(i)).getText());
			}
		}
		return rows;
	}

	@Test
	public void rowsCountUpAndTheTotalIsSubmittedOnce() {
		final int before = scoreCount();
		final ScoreScreen screen = start(true);
		// With auto submit on, the submit button is disabled from the start.
		assertFalse(screen.findViewById(R.id.score_screen_submit_score).isEnabled());
		idle(2000);
		// After 2 s the rows are still counting and nothing has been submitted.
		assertEquals(before, scoreCount());

		idle(1500);
		final String x = screen.getString(R.string.score_screen_time_points_label2);
		// Time is 12 × 25 = 300, bonus is 40, combo is 2 × 150 = 300, and the total is 300 + 40 +
		// 300 = 640.
		assertEquals(List.of("12 " + x + "25= 300", "40", "2 " + x + "150= 300", "640"), rows(screen));
		assertEquals(screen.getString(R.string.sl_score_successfully_submitted), ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, scoreCount());
		assertEquals(640.0, ScoreloopManagerSingleton.get().getScores().get(before), 0);
		// Another 2 s adds no second score, so the total is sent once.
		idle(2000);
		assertEquals(before + 1, scoreCount());
	}

	@Test
	public void withoutAutoSubmitOnlyTheButtonSubmits() {
		final int before = scoreCount();
		final ScoreScreen screen = start(false);
		// 4 s covers the whole count-up, yet with auto submit off nothing is sent and no toast
		// shows.
		idle(4000);
		assertEquals(before, scoreCount());
		assertNull(ShadowToast.getLatestToast());

		final View submit = screen.findViewById(R.id.score_screen_submit_score);
		assertTrue(submit.isEnabled());
		submit.performClick();
		// A short idle lets the submission finish before the count is read.
		idle(100);
		assertEquals(before + 1, scoreCount());
		assertEquals(640.0, ScoreloopManagerSingleton.get().getScores().get(before), 0);
	}

	@Test
	public void errorStatusShowsTheErrorToast() {
		final ScoreScreen screen = start(false);
		// Calls the submit callback directly with a failure: status 0 and an exception bring the
		// error toast.
		screen.onScoreSubmit(0, new Exception());
		assertEquals(screen.getString(R.string.sl_score_error_on_submit), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonsRetryGoBackShowScoresAndOpenFacebook() {
		ScoreScreen screen = start(true);
		screen.findViewById(R.id.score_screen_scores_btn).performClick();
		assertEquals(LeaderboardsScreenActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.score_screen_fb_btn).performClick();
		final Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getData().getScheme().startsWith("http"));
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.score_screen_retry).performClick();
		assertEquals(FallingMarblesGame.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// Retry starts the game and finishes this screen.
		assertTrue(screen.isFinishing());

		// A new screen is built, since the first one is already finishing.
		screen = start(true);
		screen.findViewById(R.id.score_screen_back).performClick();
		assertTrue(screen.isFinishing());
		// Back finishes the screen without starting anything.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}

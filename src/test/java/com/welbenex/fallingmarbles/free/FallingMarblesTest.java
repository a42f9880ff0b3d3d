package com.welbenex.fallingmarbles.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.World;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The falling marbles job, in the game and behind the main menu: when marbles fall, pausing,
 * removal below the screen, bonus points and combos, and the points they add on the HUD.
 */
@RunWith(RobolectricTestRunner.class)
public class FallingMarblesTest {

	// One engine tick
	private static final long TICK = 16;
	// A marble is seen on the first tick at or after its time, so times can be one tick late.
	private static final float LATE = 0.02f;

	@Test
	public void gameMarblesFallFasterDownToTheFloor() throws Exception {
		final FallingMarblesGame game = Robolectric.buildActivity(FallingMarblesGame.class).setup().get();
		checkFallingTimes(game, game.gameSettings, 5f, 5f, 0.03f, 1.5f);
	}

	@Test
	public void menuMarblesFallFasterDownToTheFloor() throws Exception {
		final MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		checkFallingTimes(menu, (GameSettings) field(menu, "gameSettings"), 1f, 3f, 0.025f, 2f);
	}

	/**
	 * The first marble falls after first seconds, the next after start seconds, each wait then
	 * shorter by step down to floor. The step is read at each marble, so a step larger than any
	 * wait, set after the third marble, takes the wait after the next one to the floor.
	 */
	private static void checkFallingTimes(final BaseGameActivity activity, final GameSettings settings, final float first,
			final float start, final float step, final float floor) throws Exception {
		final FallingMarbles fallingMarbles = fallingMarbles(activity);
		final Set<Marble> seen = new HashSet<Marble>();
		final float[] times = new float[7];
		for (int i = 0; i < times.length; i++) {
			assertNotNull(nextMarble(fallingMarbles, seen, 6000));
			times[i] = activity.getEngine().getSecondsElapsedTotal();
			if (i == 2)
				settings.next_decrease_delay_step = 100000;
		}
		assertEquals(first, times[0], LATE);
		final float[] waits = { start, start - step, start - 2 * step, start - 3 * step, floor, floor };
		for (int i = 0; i < waits.length; i++)
			assertEquals("wait " + (i + 1), waits[i], times[i + 1] - times[i], LATE);
	}

	@Test
	public void noMarbleFallsWhileThePauseMenuIsUpAndOneSpawnerGoesOnAfterIt() throws Exception {
		final FallingMarblesGame game = Robolectric.buildActivity(FallingMarblesGame.class).setup().get();
		final FallingMarbles fallingMarbles = fallingMarbles(game);
		final Set<Marble> seen = new HashSet<Marble>();
		assertEquals(1, countNewMarbles(fallingMarbles, seen, 5500));

		pressMenu(game);
		assertEquals(0, countNewMarbles(fallingMarbles, seen, 12000));

		// The wait goes on where it stopped: 4.5 s left, then 4.97 s.
		pressMenu(game);
		assertEquals(0, countNewMarbles(fallingMarbles, seen, 4400));
		assertEquals(1, countNewMarbles(fallingMarbles, seen, 200));
		assertEquals(0, countNewMarbles(fallingMarbles, seen, 4800));
		assertEquals(1, countNewMarbles(fallingMarbles, seen, 200));
	}

	@Test
	public void marbleBelowTheScreenLeavesTheListTheSceneAndTheWorld() throws Exception {
		checkRemoval(Robolectric.buildActivity(FallingMarblesGame.class).setup().get(), 5000);
		checkRemoval(Robolectric.buildActivity(MainMenu.class).setup().get(), 1000);
	}

	private static void checkRemoval(final BaseGameActivity activity, final long firstMillis) throws Exception {
		final FallingMarbles fallingMarbles = fallingMarbles(activity);
		final IEntity layer = activity.getEngine().getScene().getLastChild();
		final Marble marble = nextMarble(fallingMarbles, new HashSet<Marble>(), firstMillis + 100);
		final World world = marble.body.getWorld();
		final int bodies = world.getBodyCount();
		idle(300);
		assertTrue(fallingMarbles.marbles.contains(marble));
		assertTrue(isOn(layer, marble));

		move(marble, 400, 560);
		idle(150);
		assertFalse(fallingMarbles.marbles.contains(marble));
		assertFalse(isOn(layer, marble));
		assertEquals(bodies - 1, world.getBodyCount());
	}

	@Test
	public void bonusOnceForMarblesThatTouchedTheBarAndComboNearTheBall() throws Exception {
		FallingMarblesGame.bonusPoints = 0;
		FallingMarblesGame.comboCounter = 0;
		final FallingMarblesGame game = Robolectric.buildActivity(FallingMarblesGame.class).setup().get();
		final FallingMarbles fallingMarbles = fallingMarbles(game);
		final IEntity layer = game.getEngine().getScene().getLastChild();
		final Sprite bar = game.bar.getBaseRect();
		final Sprite ball = findBall(layer, game.gameSettings.user_marble_scale);
		final Set<Marble> seen = new HashSet<Marble>();

		// Touches the bar and the ball, then leaves at once: the bonus and a combo.
		final Marble knocked = nextMarble(fallingMarbles, seen, 5100);
		final int knockedBonus = touchBarAndBall(knocked, bar, ball);
		move(knocked, 400, 560);
		idle(150);
		assertEquals(knockedBonus, FallingMarblesGame.bonusPoints, 0);
		assertEquals(1, FallingMarblesGame.comboCounter, 0);
		assertShows(layer, knocked.bonusText, "+" + knockedBonus);
		assertShows(layer, knocked.secondBonusText, "+150");

		// Touches both, then is held away for longer than comboTimeThreashold: the bonus only.
		final Marble late = nextMarble(fallingMarbles, seen, 5100);
		final int lateBonus = touchBarAndBall(late, bar, ball);
		late.body.setGravityScale(0);
		move(late, 40, 100);
		idle(2100);
		move(late, 40, 560);
		idle(150);
		assertEquals(knockedBonus + lateBonus, FallingMarblesGame.bonusPoints, 0);
		assertEquals(1, FallingMarblesGame.comboCounter, 0);
		assertShows(layer, late.bonusText, "+" + lateBonus);
		assertNull(late.secondBonusText);

		// Never touches the bar: nothing.
		final Marble missed = nextMarble(fallingMarbles, seen, 5100);
		move(missed, 400, 560);
		idle(150);
		assertFalse(fallingMarbles.marbles.contains(missed));
		assertNull(missed.bonusText);

		// Each bonus counted once, and the HUD adds them to 25 points a second and 150 a combo.
		idle(1000);
		assertEquals(knockedBonus + lateBonus, FallingMarblesGame.bonusPoints, 0);
		final float points = 25 * game.getEngine().getSecondsElapsedTotal() + 150 + knockedBonus + lateBonus;
		// The HUD is updated every 0.1 s: 2.5 points at most behind, and cut to a whole number.
		assertEquals(points, Integer.parseInt(hudPoints(game, layer).getText()), 3.5);
	}

	/**
	 * Puts the marble on the bar, left of the middle, then on top of the ball, each long enough for
	 * the touch check. Returns the marble's bonus, 10 points for each unit of mass.
	 */
	private static int touchBarAndBall(final Marble marble, final Sprite bar, final Sprite ball) {
		putOnTop(marble, bar, bar.getRotation(), -200);
		idle(150);
		assertTrue(marble.touchedTheBar);
		putOnTop(marble, ball, 0, 0);
		idle(150);
		return Math.round(10 * marble.body.getMass());
	}

	/**
	 * Moves the marble to rest on the top of the shape turned by degrees, dx pixels right of its
	 * middle along it.
	 */
	private static void putOnTop(final Marble marble, final RectangularShape shape, final float degrees, final float dx) {
		final double angle = Math.toRadians(degrees);
		final float dy = -shape.getHeightScaled() / 2 - marble.getWidthScaled() / 2;
		move(marble, shape.getX() + shape.getWidth() / 2 + (float) (dx * Math.cos(angle) - dy * Math.sin(angle)),
				shape.getY() + shape.getHeight() / 2 + (float) (dx * Math.sin(angle) + dy * Math.cos(angle)));
	}

	/**
	 * Moves the marble's body, stopped, to centre x, y in pixels; the physics step moves its sprite.
	 */
	private static void move(final Marble marble, final float x, final float y) {
		marble.body.setTransform(x / 32f, y / 32f, 0);
		marble.body.setLinearVelocity(0, 0);
		marble.body.setAngularVelocity(0);
	}

	private static void assertShows(final IEntity layer, final Text text, final String string) {
		assertEquals(string, text.getText());
		assertTrue(isOn(layer, text));
	}

	private static boolean isOn(final IEntity layer, final IEntity entity) {
		for (int i = 0; i < layer.getChildCount(); i++)
			if (layer.getChild(i) == entity)
				return true;
		return false;
	}

	/**
	 * The player's ball: the sprite on the HUD layer that is not a marble and has the ball's scale.
	 */
	private static Sprite findBall(final IEntity layer, final float scale) {
		for (int i = 0; i < layer.getChildCount(); i++) {
			final IEntity child = layer.getChild(i);
			if (child instanceof Sprite && !(child instanceof Marble) && child.getScaleX() == scale)
				return (Sprite) child;
		}
		throw new AssertionError("no ball");
	}

	/**
	 * The text that follows the points label on the HUD layer.
	 */
	private static ChangeableText hudPoints(final FallingMarblesGame game, final IEntity layer) {
		final String label = game.getString(R.string.hud_points_label);
		for (int i = 0; i < layer.getChildCount() - 1; i++) {
			final IEntity child = layer.getChild(i);
			if (child instanceof ChangeableText && label.equals(((ChangeableText) child).getText()))
				return (ChangeableText) layer.getChild(i + 1);
		}
		throw new AssertionError("no points label");
	}

	private static void pressMenu(final FallingMarblesGame game) {
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
	}

	/**
	 * Runs the clock tick by tick until a marble not seen before is on the list; null if none comes
	 * within maxMillis.
	 */
	private static Marble nextMarble(final FallingMarbles fallingMarbles, final Set<Marble> seen, final long maxMillis) {
		for (long millis = 0; millis <= maxMillis; millis += TICK) {
			for (final Marble marble : fallingMarbles.marbles)
				if (seen.add(marble))
					return marble;
			idle(TICK);
		}
		return null;
	}

	/**
	 * Marbles that come over the next millis. A marble takes well over 0.1 s to leave the screen,
	 * so looking every 0.1 s sees each one.
	 */
	private static int countNewMarbles(final FallingMarbles fallingMarbles, final Set<Marble> seen, final long millis) {
		int count = 0;
		for (long passed = 0; passed < millis; passed += 100) {
			idle(100);
			for (final Marble marble : fallingMarbles.marbles)
				if (seen.add(marble))
					count++;
		}
		return count;
	}

	private static FallingMarbles fallingMarbles(final BaseGameActivity activity) throws Exception {
		return (FallingMarbles) field(activity, "fallingMarbles");
	}

	private static Object field(final Object owner, final String name) throws Exception {
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void idle(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}

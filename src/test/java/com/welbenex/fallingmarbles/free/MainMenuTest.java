/*
 * Drives the main menu activity under Robolectric and checks each menu job through its views,
 * popups, started intents, toasts and saved preferences. Each test builds a fresh activity with
 * start(), clicks views by id and reads the state back through the small helpers. Popups are taken
 * from ShadowDialog.getLatestDialog(), so each check reads the popup opened just before it. Where
 * a test needs saved values, it writes them to FallingMarblesApplication.userOptionsSp before
 * start(), because the options widgets are expected to load them during setup. Whether music plays
 * is read by reflection on the menu's private musicBox field.
 */
package com.welbenex.fallingmarbles.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main menu jobs: the live scene, the welcome toast, the tutorial popup, the options panel,
 * credits, the master volume icons, the buy popup, scores and quit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private static MainMenu start() {
		// Runs the full create, start and resume cycle, so the engine, layout and music are live
		// before a test clicks anything; each call makes a new activity.
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	private static void click(final Activity activity, final int id) {
		activity.findViewById(id).performClick();
	}

	private static String text(final Dialog dialog, final int id) {
		// The cast requires the id to name a TextView in the popup's layout, else a
		// ClassCastException; an id not in the layout gives null and a NullPointerException.
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static CheckBox checkBox(final Activity activity, final int id) {
		return (CheckBox) activity.findViewById(id);
	}

	private static SeekBar seekBar(final Activity activity, final int id) {
		return (SeekBar) activity.findViewById(id);
	}

	private static int visibility(final Activity activity, final int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** The MusicBox is private in MainMenu and nothing else shows whether a track plays. */
	private static MusicBox musicBox(final MainMenu menu) throws Exception {
		// getDeclaredField looks only at MainMenu itself, not its superclasses, and throws
		// NoSuchFieldException if the field is renamed; setAccessible lifts the private check.
		final Field field = MainMenu.class.getDeclaredField("musicBox");
		field.setAccessible(true);
		return (MusicBox) field.get(menu);
	}

	private static boolean musicPlaying(final MainMenu menu) throws Exception {
		// Returns true as soon as any track in the play list reports isPlaying; an empty play list
		// gives false.
		for (final Music music : musicBox(menu).playList) {
			if (music.isPlaying()) {
				return true;
			}
		}
		return false;
	}

	private static void assertStarted(final Activity activity, final Class<?> started) {
		// getNextStartedActivity takes the oldest started intent not yet read, so successive calls
		// check starts in order; if nothing was started it returns null and getComponent fails.
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(started.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void liveSceneHasTheBarAndFallingMarbles() {
		final MainMenu menu = start();
		// Advances the main looper by five seconds so the engine's updates run long enough for
		// marbles to fall below y = 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The scene's last child is taken as the layer that holds both the marbles and the bar
		// sprites.
		final IEntity layer = menu.getEngine().getScene().getLastChild();
		boolean fallenMarble = false;
		int barParts = 0;
		for (int i = 0; i < layer.getChildCount(); i++) {
			final IEntity child = layer.getChild(i);
			if (child instanceof Marble) {
				// One marble with y above zero is enough, and the |= keeps true once it is set.
				fallenMarble |= child.getY() > 0;
			} else if (child instanceof Sprite) {
				// Marble is tested first, so a marble is never counted here even if it is also a
				// Sprite.
				barParts++;
			}
		}
		assertTrue(fallenMarble);
		assertTrue(barParts > 0);
	}

	@Test
	public void welcomeToastOnlyOnTheFirstStart() {
		final MainMenu menu = start();
		// Exactly one toast so far, and it carries the welcome text.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(menu.getString(R.string.main_menu_welcome_info_toast_msg), ShadowToast.getTextOfLatestToast());
		// A second activity in the same test; the count staying at 1 means the second start shows
		// no welcome toast.
		start();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void startShowsTheTouchTutorialOnceThenGoesToTheGame() {
		final MainMenu menu = start();
		click(menu, R.id.main_menu_start_btn);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(menu.getString(R.string.gameplay_message_no_acc), text(dialog, R.id.popup_message));
		// No game starts while the tutorial popup is still open.
		assertNull(shadowOf(menu).getNextStartedActivity());

		dialog.findViewById(R.id.popup_positive_button).performClick();
		// The positive button is expected to save tutorial_no_acc_popup as true, close the popup
		// and start the game, in that one click.
		assertTrue(FallingMarblesApplication.userOptionsSp.getBoolean("tutorial_no_acc_popup", false));
		assertFalse(dialog.isShowing());
		assertStarted(menu, FallingMarblesGame.class);

		click(menu, R.id.main_menu_start_btn);
		// The latest popup is still the first one, so no new popup opened and the game started at
		// once.
		assertEquals(dialog, ShadowDialog.getLatestDialog());
		assertStarted(menu, FallingMarblesGame.class);
	}

	@Test
	public void tutorialTextFollowsTheAccelerometerOptionWithAFlagForEachMode() {
		// With an accelerometer reported but use_accelerometer off, touch mode applies, so the
		// touch text is shown and the touch flag is set first.
		FallingMarblesApplication.accelerometerDetected = true;
		FallingMarblesApplication.userOptionsSp.edit().putBoolean("use_accelerometer", false).commit();
		final MainMenu menu = start();
		click(menu, R.id.main_menu_start_btn);
		final Dialog touch = ShadowDialog.getLatestDialog();
		assertEquals(menu.getString(R.string.gameplay_message_no_acc), text(touch, R.id.popup_message));
		touch.findViewById(R.id.popup_positive_button).performClick();

		// Turning the option on after the touch flag is set still brings a popup, this time with
		// the accelerometer text, because each mode keeps its own flag.
		FallingMarblesApplication.userOptionsSp.edit().putBoolean("use_accelerometer", true).commit();
		click(menu, R.id.main_menu_start_btn);
		assertEquals(menu.getString(R.string.gameplay_message_acc), text(ShadowDialog.getLatestDialog(), R.id.popup_message));
	}

	@Test
	public void optionsOpenWithSavedValuesAndSlidersFollowTheirBoxes() {
		// Saved before start() so setup loads them; use_music is left unset and is expected to
		// show as checked.
		FallingMarblesApplication.userOptionsSp.edit().putBoolean("use_sounds", false)
				.putBoolean("auto_submit_scores", false).putInt("music_volume", 30)
				.putInt("sounds_volume", 20).putInt("acc_sensitivity", 60).commit();
		final MainMenu menu = start();
		click(menu, R.id.main_menu_options_btn);
		assertEquals(View.GONE, visibility(menu, R.id.main_menu_content));
		assertEquals(View.VISIBLE, visibility(menu, R.id.options_menu_content));
		// The buy button hides while the options panel shows and comes back when the panel closes.
		assertEquals(View.GONE, visibility(menu, R.id.main_menu_buy_ad_free));

		assertTrue(checkBox(menu, R.id.options_menu_music).isChecked());
		assertFalse(checkBox(menu, R.id.options_menu_sounds).isChecked());
		assertFalse(checkBox(menu, R.id.options_menu_auto_submit_scores).isChecked());
		assertFalse(checkBox(menu, R.id.options_menu_use_acc).isEnabled());
		assertEquals(30, seekBar(menu, R.id.options_menu_music_volume).getProgress());
		assertEquals(20, seekBar(menu, R.id.options_menu_sounds_volume).getProgress());
		assertEquals(60, seekBar(menu, R.id.options_menu_acc_sensitivity).getProgress());

		// Each slider's enabled state follows its box: music is on, so its slider is enabled,
		// while sounds is off, so its slider is disabled.
		assertTrue(seekBar(menu, R.id.options_menu_music_volume).isEnabled());
		assertFalse(seekBar(menu, R.id.options_menu_sounds_volume).isEnabled());
		assertFalse(seekBar(menu, R.id.options_menu_acc_sensitivity).isEnabled());
		// Checking the sounds box enables its slider at once, before anything is saved.
		click(menu, R.id.options_menu_sounds);
		assertTrue(seekBar(menu, R.id.options_menu_sounds_volume).isEnabled());
	}

	@Test
	public void musicBoxStopsAndStartsTheMusicAndTheSliderSetsItsVolume() throws Exception {
		final MainMenu menu = start();
		// Music is expected to play as soon as setup finishes.
		assertTrue(musicPlaying(menu));
		click(menu, R.id.main_menu_options_btn);

		click(menu, R.id.options_menu_music);
		assertFalse(musicPlaying(menu));
		assertFalse(seekBar(menu, R.id.options_menu_music_volume).isEnabled());
		click(menu, R.id.options_menu_music);
		assertTrue(musicPlaying(menu));
		assertTrue(seekBar(menu, R.id.options_menu_music_volume).isEnabled());

		// setProgress fires the slider listener as a drag would; progress 40 maps to 40 / 100 =
		// 0.4 as the engine's music master volume.
		seekBar(menu, R.id.options_menu_music_volume).setProgress(40);
		assertEquals(0.4f, menu.getEngine().getMusicManager().getMasterVolume(), 1e-6);
	}

	@Test
	public void pausedMusicStaysPausedWhileTheNextTrackIsPolledForThenResumes() throws Exception {
		// A controller is kept instead of using start(), so the test can pause and resume the same
		// activity.
		final ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
		final MainMenu menu = controller.get();
		controller.pause();
		// Polling for the next track while paused must not restart playback.
		musicBox(menu).checkForNextTrack();
		assertFalse(musicPlaying(menu));
		controller.resume();
		assertTrue(musicPlaying(menu));
	}

	@Test
	public void defaultsResetTheWidgetsOnYesOnly() {
		// Non-default values are saved first, so a reset is visible: sounds off and music volume
		// 30.
		FallingMarblesApplication.userOptionsSp.edit().putBoolean("use_sounds", false).putInt("music_volume", 30).commit();
		final MainMenu menu = start();
		click(menu, R.id.main_menu_options_btn);

		click(menu, R.id.options_menu_default);
		final Dialog no = ShadowDialog.getLatestDialog();
		// The negative button closes the popup and leaves every widget as it was.
		no.findViewById(R.id.popup_negative_button).performClick();
		assertFalse(no.isShowing());
		assertFalse(checkBox(menu, R.id.options_menu_sounds).isChecked());
		assertEquals(30, seekBar(menu, R.id.options_menu_music_volume).getProgress());

		click(menu, R.id.options_menu_default);
		final Dialog yes = ShadowDialog.getLatestDialog();
		yes.findViewById(R.id.popup_positive_button).performClick();
		assertFalse(yes.isShowing());
		assertTrue(checkBox(menu, R.id.options_menu_sounds).isChecked());
		assertTrue(checkBox(menu, R.id.options_menu_use_acc).isChecked());
		// The defaults are music 50, sounds 80 and sensitivity 80, with the sounds and
		// accelerometer boxes checked.
		assertEquals(50, seekBar(menu, R.id.options_menu_music_volume).getProgress());
		assertEquals(80, seekBar(menu, R.id.options_menu_sounds_volume).getProgress());
		assertEquals(80, seekBar(menu, R.id.options_menu_acc_sensitivity).getProgress());
		// Nothing is saved until the panel closes.
		assertEquals(30, FallingMarblesApplication.userOptionsSp.getInt("music_volume", 0));
	}

	@Test
	public void backButtonAndBackKeySaveAndCloseTheOptionsThenBackKeyFinishes() {
		final MainMenu menu = start();
		final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		click(menu, R.id.main_menu_options_btn);
		click(menu, R.id.options_menu_sounds);
		seekBar(menu, R.id.options_menu_music_volume).setProgress(70);
		// The panel's back button saves the changed box and slider to the preferences and shows
		// the main content again.
		click(menu, R.id.options_menu_back);
		assertEquals(View.VISIBLE, visibility(menu, R.id.main_menu_content));
		assertEquals(View.GONE, visibility(menu, R.id.options_menu_content));
		assertEquals(View.VISIBLE, visibility(menu, R.id.main_menu_buy_ad_free));
		// The fallback true would be returned for a missing key, so reading false proves the value
		// was written.
		assertFalse(FallingMarblesApplication.userOptionsSp.getBoolean("use_sounds", true));
		assertEquals(70, FallingMarblesApplication.userOptionsSp.getInt("music_volume", 0));

		click(menu, R.id.main_menu_options_btn);
		seekBar(menu, R.id.options_menu_music_volume).setProgress(20);
		// While the panel is open, the back key closes and saves it like the button does, returns
		// true, and leaves the activity running.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(View.GONE, visibility(menu, R.id.options_menu_content));
		assertEquals(20, FallingMarblesApplication.userOptionsSp.getInt("music_volume", 0));
		assertFalse(menu.isFinishing());

		// With the panel closed, the same key finishes the activity.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void creditsPopupHasOneButtonThatDismissesIt() {
		final MainMenu menu = start();
		click(menu, R.id.main_menu_credits_btn);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.main_menu_credits_title), text(dialog, R.id.popup_title));
		assertEquals(menu.getString(R.string.main_menu_credits_message), text(dialog, R.id.popup_message));
		// The credits popup hides the negative button and keeps only the positive one.
		assertEquals(View.GONE, dialog.findViewById(R.id.popup_negative_button).getVisibility());
		dialog.findViewById(R.id.popup_positive_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void masterVolumeIconsMuteAndUnmute() throws Exception {
		final MainMenu menu = start();
		click(menu, R.id.main_menu_master_volume_on);
		// Muting sets the static master volume to exactly 0, swaps the two icons and stops the
		// music; unmuting restores exactly 1 and restarts it.
		assertEquals(0f, FallingMarblesApplication.masterVolume, 0);
		assertEquals(View.GONE, visibility(menu, R.id.main_menu_master_volume_on));
		assertEquals(View.VISIBLE, visibility(menu, R.id.main_menu_master_volume_off));
		assertFalse(musicPlaying(menu));

		click(menu, R.id.main_menu_master_volume_off);
		assertEquals(1f, FallingMarblesApplication.masterVolume, 0);
		assertEquals(View.VISIBLE, visibility(menu, R.id.main_menu_master_volume_on));
		assertEquals(View.GONE, visibility(menu, R.id.main_menu_master_volume_off));
		assertTrue(musicPlaying(menu));
	}

	@Test
	public void buyPopupOpensTheSlideMeAppWhenInstalledElseTheWebPage() {
		final MainMenu menu = start();
		click(menu, R.id.main_menu_buy_ad_free);
		final Dialog cancelled = ShadowDialog.getLatestDialog();
		cancelled.findViewById(R.id.popup_negative_button).performClick();
		assertFalse(cancelled.isShowing());
		// Cancelling the popup starts nothing.
		assertNull(shadowOf(menu).getNextStartedActivity());

		click(menu, R.id.main_menu_buy_ad_free);
		ShadowDialog.getLatestDialog().findViewById(R.id.popup_positive_button).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Without the SlideMe package installed, the positive button opens an http page.
		assertEquals("http", intent.getData().getScheme());

		final PackageInfo slideMe = new PackageInfo();
		slideMe.packageName = "com.slideme.sam.manager";
		// Registering the package with the shadow package manager makes it count as installed, so
		// the next purchase opens a sam: link instead.
		shadowOf(menu.getPackageManager()).installPackage(slideMe);
		click(menu, R.id.main_menu_buy_ad_free);
		ShadowDialog.getLatestDialog().findViewById(R.id.popup_positive_button).performClick();
		intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("sam", intent.getData().getScheme());
	}

	@Test
	public void scoresOpensTheLeaderboardAndQuitFinishes() {
		final MainMenu menu = start();
		click(menu, R.id.main_menu_scores_btn);
		assertStarted(menu, LeaderboardsScreenActivity.class);
		// Opening scores leaves the menu running; only quit finishes it.
		assertFalse(menu.isFinishing());
		click(menu, R.id.main_menu_quit_btn);
		assertTrue(menu.isFinishing());
	}
}

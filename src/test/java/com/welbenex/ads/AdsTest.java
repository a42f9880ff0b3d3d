/*
 * Robolectric tests that build each ad base activity, drive it through its lifecycle and then look
 * at the children of the FrameLayout main_content for banner views of one class. banners collects
 * every child of that class, and topBanner adds the checks that there is exactly one and that its
 * vertical gravity is TOP. The nested game classes at the end give the ad base activities the game
 * screen's layout, its render surface id and an 800 by 480 landscape engine, so they can be built
 * without the real game.
 */
package com.welbenex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adfonic.android.AdfonicAdView;
import com.adwhirl.AdWhirlLayout;
import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.welbenex.fallingmarbles.free.MainMenu;
import com.welbenex.fallingmarbles.free.R;
import com.welbenex.fallingmarbles.free.ScoreScreen;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad banners: MillennialMedia with its one AdMob fallback on the main menu and score screen,
 * and the banner of each other ad base activity at the top of main_content.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void mainMenuFallsBackOnceToAdMob() {
		this.assertFallsBackOnceToAdMob(Robolectric.buildActivity(MainMenu.class));
	}

	@Test
	public void scoreScreenFallsBackOnceToAdMob() {
		this.assertFallsBackOnceToAdMob(Robolectric.buildActivity(ScoreScreen.class));
	}

	/**
	 * Shared by the main menu and score screen tests: it takes the controller before create so the
	 * lifecycle steps can be run one at a time and the MMAdView can be checked between them.
	 */
	private <T extends AdMMLayoutGameActivity> void assertFallsBackOnceToAdMob(final ActivityController<T> controller) {
		final T activity = controller.create().get();
		// Kept so the same, already removed view can be reported as failed again further down.
		final MMAdView mmView = topBanner(activity, MMAdView.class);

		// Attached to the window, the MillennialMedia view fails and the AdMob view takes its place.
		controller.start().postCreate(null).resume().visible();
		assertTrue(banners(activity, MMAdView.class).isEmpty());
		final AdView admobView = topBanner(activity, AdView.class);
		// A non-null ad request shows the AdView was asked for an ad, not just added to the
		// layout.
		assertNotNull(admobView.getAdRequest());

		// A second failure report for the old view must not start a second fallback: the same
		// AdView stays and topBanner's size check rules out another AdView.
		activity.MMAdFailed(mmView);
		assertSame(admobView, topBanner(activity, AdView.class));
	}

	@Test
	public void adMobActivityShowsItsBanner() {
		final AdMobGame activity = Robolectric.buildActivity(AdMobGame.class).setup().get();
		assertNotNull(topBanner(activity, AdView.class).getAdRequest());
	}

	@Test
	public void adWhirlActivityShowsItsLayoutAndRequestAdsAddsOneAdfonicView() {
		final AdWhirlGame activity = Robolectric.buildActivity(AdWhirlGame.class).setup().get();
		final AdWhirlLayout layout = topBanner(activity, AdWhirlLayout.class);
		// No child before requestAds, so the Adfonic view comes only from that call.
		assertEquals(0, layout.getChildCount());

		// Two calls still give one child, so a repeated requestAds does not stack views.
		activity.requestAds();
		activity.requestAds();
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdfonicAdView);
	}

	@Test
	public void madHouseActivityShowsItsBanner() {
		final MadHouseGame activity = Robolectric.buildActivity(MadHouseGame.class).setup().get();
		// topBanner's own asserts are the whole check here: exactly one view of this class, at the
		// top.
		topBanner(activity, com.madhouse.android.ads.AdView.class);
	}

	/**
	 * The only child of main_content of the given class, checked to sit at the top.
	 */
	private static <V extends View> V topBanner(final Activity activity, final Class<V> viewClass) {
		final List<V> found = banners(activity, viewClass);
		// Fails on no banner as well as on duplicates.
		assertEquals(1, found.size());
		final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) found.get(0).getLayoutParams();
		// Masking with VERTICAL_GRAVITY_MASK drops the horizontal bits, so for example TOP
		// combined with CENTER_HORIZONTAL still passes.
		assertEquals(Gravity.TOP, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
		return found.get(0);
	}

	private static <V extends View> List<V> banners(final Activity activity, final Class<V> viewClass) {
		// findViewById returns null when the layout has no main_content, and the loop then fails
		// with a NullPointerException.
		final FrameLayout mainContent = (FrameLayout) activity.findViewById(R.id.main_content);
		final List<V> found = new ArrayList<V>();
		for (int i = 0; i < mainContent.getChildCount(); i++) {
			if (viewClass.isInstance(mainContent.getChildAt(i))) {
				found.add(viewClass.cast(mainContent.getChildAt(i)));
			}
		}
		return found;
	}

	private static Engine engine() {
		final Camera camera = new Camera(0, 0, 800, 480);
		// The first argument asks for full screen; the camera and the ratio policy both use 800 by
		// 480, the same units the game works in.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(800, 480), camera));
	}

	// The callers of the ad base activities: a game on the game screen's layout, which has main_content.

	public static class AdMobGame extends AdMobLayoutGameActivity {
		/**
		 * Each override returns the minimum the base game activity needs: no resources and an
		 * empty one-layer scene.
		 */
		@Override protected int getLayoutID() { return R.layout.falling_marbles; }
		@Override protected int getRenderSurfaceViewID() { return R.id.falling_marbles_rendersurfaceview; }
		@Override public Engine onLoadEngine() { return engine(); }
		@Override public void onLoadResources() { }
		@Override public Scene onLoadScene() { return new Scene(1); }
		@Override public void onLoadComplete() { }
	}

	public static class AdWhirlGame extends AdWhirlLayoutGameActivity {
		@Override protected int getLayoutID() { return R.layout.falling_marbles; }
		@Override protected int getRenderSurfaceViewID() { return R.id.falling_marbles_rendersurfaceview; }
		@Override public Engine onLoadEngine() { return engine(); }
		@Override public void onLoadResources() { }
		@Override public Scene onLoadScene() { return new Scene(1); }
		@Override public void onLoadComplete() { }
	}

	public static class MadHouseGame extends AdMadHouseLayoutGameActivity {
		@Override protected int getLayoutID() { return R.layout.falling_marbles; }
		@Override protected int getRenderSurfaceViewID() { return R.id.falling_marbles_rendersurfaceview; }
		@Override public Engine onLoadEngine() { return engine(); }
		@Override public void onLoadResources() { }
		@Override public Scene onLoadScene() { return new Scene(1); }
		@Override public void onLoadComplete() { }
	}
}

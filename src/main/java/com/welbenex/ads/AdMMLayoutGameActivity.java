/*
 * Shows a Millennial Media banner across the top of the game layout and, when that network reports
 * a failure, replaces it with an AdMob banner. onSetContentView builds the Millennial Media view
 * with the static targeting map and adds it to the FrameLayout with id main_content. MMAdFailed
 * posts revertToAdMob to the UI thread, which removes that view and calls requestAdMobAd. That
 * method builds a single AdMob view, sends it a request with the static extras and keyword set,
 * and onDestroy destroys that view if one was made.
 */
package com.welbenex.ads;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.adwhirl.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Left abstract so a concrete game activity extends it and inherits the banner and fallback
 * handling.
 */
public abstract class AdMMLayoutGameActivity extends LayoutGameActivity implements MMAdView.MMAdListener {

	private MMAdView mmAdView;
	private FrameLayout frameLayout;
	/**
	 * Public and static, so every instance and any outside caller shares one map; it is read each
	 * time requestAdMobAd builds an AdRequest.
	 */
	public static final Map<String, Object> extras = new HashMap<String, Object>();
	/**
	 * Targeting values handed to the MMAdView constructor in onSetContentView.
	 */
	private static final Hashtable<String, String> map = new Hashtable<String, String>();
	private AdView admobView;
	
	
	static {
	    map.put("age", "5-99");
	    map.put("keywords", "balancing,fun,game,ball,casual,games,arcade,fun,entertainment,android,film");
	    extras.put("refreshInterval", "30");
	}
	
	/**
	 * Keyword set for the AdMob request; being a set, adding the same word twice keeps one entry.
	 */
	private static final Set<String> adMobKeyWords = new HashSet<String>();
	static {
		adMobKeyWords.add("balancing"); 
		adMobKeyWords.add("fun"); 
		adMobKeyWords.add("game");
		adMobKeyWords.add("ball");
		adMobKeyWords.add("falling");
		adMobKeyWords.add("casual");
		adMobKeyWords.add("arcade");
		adMobKeyWords.add("film");
		adMobKeyWords.add("entertainment");
		adMobKeyWords.add("android");
		adMobKeyWords.add("games");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onSetContentView() {
		// The base class must set the content view first, or findViewById below finds no
		// main_content and addView fails with a NullPointerException.
		super.onSetContentView();
		
		mmAdView = new MMAdView(this, "YOUR_MM_APID", "MMBannerAdTop", 30, map);
		mmAdView.setId(1897808289);
		mmAdView.setListener(this);
		
		// Full width, own height, pinned to the top centre so it overlays the game scene.
		FrameLayout.LayoutParams adWhirlLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		adWhirlLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		frameLayout = (FrameLayout) this.findViewById(R.id.main_content);
        frameLayout.addView(mmAdView, adWhirlLayoutParams);

	}
	
	@Override
    protected void onDestroy() {
		if (admobView != null) { 
			admobView.destroy(); 
		}
		
	    super.onDestroy();
	}
	
	@Override
	public void MMAdFailed(MMAdView adview) {
		// runOnUiThread is used because views may only be changed on the UI thread; it runs at
		// once if already there.
		runOnUiThread(revertToAdMob);
	}
	
	// Falls back to an AdMob banner when Millennial Media fails to deliver an ad
	private Runnable revertToAdMob = new Runnable() {
		@Override
		public void run() {
			if (mmAdView != null && frameLayout != null) {
				mmAdView.setVisibility(View.GONE);
				frameLayout.removeView(mmAdView);
			}
			requestAdMobAd();
		}
	};
	 
	private void requestAdMobAd() {
		// Guard so a second failure callback adds no second AdMob view to the layout.
		if (admobView == null) {
			admobView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			FrameLayout.LayoutParams adWhirlLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adWhirlLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.main_content);
			frameLayout.addView(admobView, adWhirlLayoutParams);
			
			AdRequest request = new AdRequest();
			request.setExtras(extras);
			request.setKeywords(adMobKeyWords);
			
			admobView.loadAd(request);
		}
	}

	/**
	 * The remaining listener callbacks are empty; only failure triggers any action.
	 */
	@Override
	public void MMAdReturned(MMAdView adview) {
	}
	
	public void MMAdClickedToOverlay(MMAdView adview) {
	}

	public void MMAdClickedToNewBrowser(MMAdView adview) {
	}

	public void MMAdOverlayLaunched(MMAdView adview) {
	}

	public void MMAdRequestIsCaching(MMAdView adview) {
	}

	public void MMAdCachingCompleted(MMAdView adview, boolean success) {
	}
}

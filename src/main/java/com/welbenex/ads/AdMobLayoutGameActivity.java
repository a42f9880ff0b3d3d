/*
 * Shows an AdMob banner at the top centre of the game layout and lets subclasses reload it.
 * onSetContentView creates the view, adds it to main_content and loads a first request built from
 * extras. refreshAd repeats that request with the same extras, and onDestroy destroys the view.
 */
package com.welbenex.ads;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

public abstract class AdMobLayoutGameActivity extends LayoutGameActivity {

	private static final String	TAG	= "AdwhirlIntegration";
	AdWhirlLayout adWhirlLayout;
	HashMap<String, String> mapAdfonicValues;
	Map<String, Object> extras = new HashMap<String, Object>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// extras is read when each AdRequest is built, so this entry reaches only requests made
		// after it is put.
		extras.put("refreshInterval", "30");
	}
	
	@Override
	protected void onSetContentView() {
		super.onSetContentView();

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		FrameLayout.LayoutParams adWhirlLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adWhirlLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.main_content);
		frameLayout.addView(adView, adWhirlLayoutParams);
		AdRequest request = new AdRequest();
		request.setExtras(extras);
		
		adView.loadAd(request);
	}
	
	/**
	 * Does nothing while adView is still null, so it is harmless to call before the view exists.
	 */
	public void refreshAd() {
		if (adView != null) {
			AdRequest request = new AdRequest();
			request.setExtras(extras);
			adView.loadAd(request);
		}
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) { adView.destroy(); }
		super.onDestroy();
	}

	/**
	 * Null until onSetContentView assigns it; refreshAd and onDestroy both check for this.
	 */
	AdView adView = null;

}

package com.welbenex.ads;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.adfonic.android.AdfonicAdView;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.R;

import java.util.HashMap;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Base game activity that hosts an AdWhirl layout at the top of main_content. requestAds puts an
 * Adfonic view inside that layout.
 */
public abstract class AdWhirlLayoutGameActivity extends LayoutGameActivity implements AdWhirlLayout.AdWhirlInterface {

	AdWhirlLayout adWhirlLayout;
	HashMap<String, String> mapAdfonicValues;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();

		adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
		adWhirlLayout.setAdWhirlInterface(this);
		FrameLayout.LayoutParams adWhirlLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adWhirlLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.main_content);
		frameLayout.addView(adWhirlLayout, adWhirlLayoutParams);
	}

	/**
	 * Required by AdWhirlInterface. No generic custom event is handled.
	 */
	@Override
	public void adWhirlGeneric() {
	}

	AdfonicAdView adview = null;

	public void requestAds() {
		// Any exception here is swallowed, so the caller gets no sign that a request failed.
		try {
			// The Adfonic view and its settings are built only on the first call. Later calls
			// reuse the same view.
			if (adview == null) { 
				mapAdfonicValues = new HashMap<String, String>();

				mapAdfonicValues.put("adfonic_adslot_id", "YOUR_ADFONIC_ADSLOT_ID"); // Ad Slot ID
				mapAdfonicValues.put("show_progress_dialog", "false"); // Show a loading dialog box when the ad loads
				mapAdfonicValues.put("progress_title", "Please wait"); // The title for the progress dialog
				mapAdfonicValues.put("progress_text", "Loading..."); // Message when loading the ad
				mapAdfonicValues.put("loading_text", "Loading..."); // Text to show when ad is refreshing (when refresh ad is set)
				// In Android's #AARRGGBB form, the leading 00 makes this background fully
				// transparent.
				mapAdfonicValues.put("background_colour", "#00000000"); // Colour of ad background when using the mock ad
				mapAdfonicValues.put("text_colour", "#FFFFFF"); // Text colour of ad when using the mock ad
				mapAdfonicValues.put("ad_text", "Ad: "); // Text to display on top of ad when using mock ad
				mapAdfonicValues.put("test_mode", "false"); // Test mode (mock ad will display)
				mapAdfonicValues.put("refresh_ad", "true"); // Refresh ad
				mapAdfonicValues.put("refresh_time", "20000"); // Ad refresh time
				mapAdfonicValues.put("ad_width", "300"); // Ad width
				mapAdfonicValues.put("ad_height", "50"); // Ad height
				mapAdfonicValues.put("language", "en"); // Use English language and format ad accordingly 

				adview = new AdfonicAdView(this, mapAdfonicValues); 

			}

			// Runs on every call, even when the view was already added by an earlier call.
			adWhirlLayout.addView(adview);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


}

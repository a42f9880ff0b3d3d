/*
 * Places a MadHouse banner at the top centre of the game layout. onSetContentView lets the base
 * class set the content view first, then builds the ad view and adds it to the FrameLayout with id
 * main_content. onDestroy only defers to the base class.
 */
package com.welbenex.ads;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.adwhirl.R;
import com.madhouse.android.ads.AdView;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

public abstract class AdMadHouseLayoutGameActivity extends LayoutGameActivity {
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onSetContentView() {
		super.onSetContentView();

		adView = new AdView(this, null, 0, "YOUR_MADHOUSE_APP_ID", 60, 0, true);
		
		FrameLayout.LayoutParams adWhirlLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adWhirlLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// Works only after super.onSetContentView has set the layout that holds main_content.
		FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.main_content);
		frameLayout.addView(adView, adWhirlLayoutParams);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

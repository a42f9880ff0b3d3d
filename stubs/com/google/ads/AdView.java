/* Stand-in for the AdMob ad SDK banner view: a plain view that keeps the last request it was asked
 * to load. Nothing is fetched. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private AdRequest mAdRequest;

	public AdView(final Activity activity, final AdSize adSize, final String adUnitId) {
		super(activity);
	}

	public void loadAd(final AdRequest request) {
		this.mAdRequest = request;
	}

	public AdRequest getAdRequest() {
		return this.mAdRequest;
	}

	public void destroy() {
	}
}

/* Stand-in for the AdMob ad SDK banner view: a plain view that keeps its size, unit id and the last
 * request it was asked to load. Nothing is fetched. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize mAdSize;
	private final String mAdUnitId;
	private AdRequest mAdRequest;
	private boolean mDestroyed;

	public AdView(final Activity activity, final AdSize adSize, final String adUnitId) {
		super(activity);
		this.mAdSize = adSize;
		this.mAdUnitId = adUnitId;
	}

	public void loadAd(final AdRequest request) {
		this.mAdRequest = request;
	}

	public AdRequest getAdRequest() {
		return this.mAdRequest;
	}

	public void destroy() {
		this.mDestroyed = true;
	}
}

/* Stand-in for the MadHouse ad SDK banner view: a plain view that keeps the app id and settings it
 * is given. Nothing is fetched. */
package com.madhouse.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private final String mAppId;
	private final int mRefreshInterval;
	private final int mBannerType;
	private final boolean mTestMode;

	public AdView(final Context context, final AttributeSet attrs, final int defStyle, final String appId, final int refreshInterval, final int bannerType, final boolean testMode) {
		super(context, attrs, defStyle);
		this.mAppId = appId;
		this.mRefreshInterval = refreshInterval;
		this.mBannerType = bannerType;
		this.mTestMode = testMode;
	}
}

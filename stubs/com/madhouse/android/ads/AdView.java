/* Stand-in for the MadHouse ad SDK banner view: a plain view. Nothing is fetched. */
package com.madhouse.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(final Context context, final AttributeSet attrs, final int defStyle, final String appId, final int refreshInterval, final int bannerType, final boolean testMode) {
		super(context, attrs, defStyle);
	}
}

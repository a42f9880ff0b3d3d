/* Stand-in for the MillennialMedia ad SDK banner view: a plain view. There is no ad network here,
 * so every request fails: each time the view is attached to a window it tells its listener
 * MMAdFailed. */
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

import java.util.Hashtable;

public class MMAdView extends View {

	/**
	 * Told what happens to the view's ad requests.
	 */
	public interface MMAdListener {
		public void MMAdFailed(MMAdView adview);

		public void MMAdReturned(MMAdView adview);
	}

	private MMAdListener mListener;

	public MMAdView(final Context context, final String apid, final String adType, final int refreshInterval, final Hashtable<String, String> metaMap) {
		super(context);
	}

	public void setListener(final MMAdListener listener) {
		this.mListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The request made on attaching cannot reach any ad network, so it fails at once.
		if (this.mListener != null) {
			this.mListener.MMAdFailed(this);
		}
	}
}

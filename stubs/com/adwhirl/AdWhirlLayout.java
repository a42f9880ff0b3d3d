/* Stand-in for the AdWhirl ad SDK layout: a plain frame that holds the ad views put into it. It
 * fetches nothing itself. */
package com.adwhirl;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	/**
	 * Called for the generic custom event.
	 */
	public interface AdWhirlInterface {
		public void adWhirlGeneric();
	}

	public AdWhirlLayout(final Activity activity, final String key) {
		super(activity);
	}

	public void setAdWhirlInterface(final AdWhirlInterface adWhirlInterface) {
	}
}

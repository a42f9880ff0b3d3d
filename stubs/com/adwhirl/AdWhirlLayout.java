/* Stand-in for the AdWhirl ad SDK layout: a plain frame that holds the ad views put into it and
 * keeps its key and interface. It fetches nothing itself. */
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

	private final String mKey;
	private AdWhirlInterface mAdWhirlInterface;

	public AdWhirlLayout(final Activity activity, final String key) {
		super(activity);
		this.mKey = key;
	}

	public void setAdWhirlInterface(final AdWhirlInterface adWhirlInterface) {
		this.mAdWhirlInterface = adWhirlInterface;
	}
}

/* Stand-in for the AdMob ad SDK banner size. Nothing is fetched or drawn, so no size is kept. */
package com.google.ads;

public class AdSize {

	/**
	 * The standard 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}

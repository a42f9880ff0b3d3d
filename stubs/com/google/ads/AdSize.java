/* Stand-in for the AdMob ad SDK banner size: a width and a height in pixels. */
package com.google.ads;

public class AdSize {

	/**
	 * The standard 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	public AdSize(final int width, final int height) {
		this.mWidth = width;
		this.mHeight = height;
	}
}

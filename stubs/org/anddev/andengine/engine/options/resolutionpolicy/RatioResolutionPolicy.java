/* Stand-in for the AndEngine 2D engine: a render surface kept at the given width to height ratio.
 * Nothing is drawn here, so the ratio is not kept. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}

/* Stand-in for the AndEngine 2D engine: how the render surface is sized. Nothing is drawn here. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}

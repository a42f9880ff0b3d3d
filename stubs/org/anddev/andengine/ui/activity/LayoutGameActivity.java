/* Stand-in for the AndEngine 2D engine: a game activity whose render surface sits in a layout. */
package org.anddev.andengine.ui.activity;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends BaseGameActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	/**
	 * Sets the layout and hands the engine to its RenderSurfaceView.
	 */
	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		final RenderSurfaceView renderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
		renderSurfaceView.setRenderer(this.mEngine);
	}
}

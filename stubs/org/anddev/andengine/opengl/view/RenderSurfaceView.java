/* Stand-in for AndEngine's RenderSurfaceView (AndEngine is served by no registry; the renderer is
 * not rebuilt): a plain view that keeps its engine and draws nothing. */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		mEngine = pEngine;
	}
}

// Stand-in for the CrossApp engine's GL view (a host, not rebuilt): no GL thread runs here, so queued events run at once.
package org.CrossApp.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CrossAppGLSurfaceView extends GLSurfaceView {

	private static CrossAppGLSurfaceView instance;

	public CrossAppGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	public static CrossAppGLSurfaceView getInstance() {
		return instance;
	}

	@Override
	public void queueEvent(Runnable event) {
		event.run();
	}
}

// Stand-in for the CrossApp engine's activity (a host, not rebuilt): it keeps the context and shows onCreateView()'s view.
package org.CrossApp.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class CrossAppActivity extends Activity {

	private static Activity context;

	public static Activity getContext() {
		return context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(onCreateView());
	}

	public abstract CrossAppGLSurfaceView onCreateView();
}

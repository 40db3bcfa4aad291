// Stands in for the Rajawali 3D engine's activity: a GLSurfaceView with no GL renderer (so no GL
// thread starts) in a FrameLayout that becomes the content view. The renderer's frames run while
// the activity is resumed.
package rajawali;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import rajawali.renderer.RajawaliRenderer;

public class RajawaliActivity extends Activity {
	protected GLSurfaceView mSurfaceView;
	protected FrameLayout mLayout;
	private RajawaliRenderer mRenderer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSurfaceView = new GLSurfaceView(this);
		mLayout = new FrameLayout(this);
		mLayout.addView(mSurfaceView);
		setContentView(mLayout);
	}

	protected void setRenderer(RajawaliRenderer renderer) {
		mRenderer = renderer;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mRenderer.startRendering();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRenderer.stopRendering();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRenderer.stopRendering();
	}
}

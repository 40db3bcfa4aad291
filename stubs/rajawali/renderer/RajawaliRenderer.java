// Stands in for the Rajawali 3D engine's renderer. There is no GL thread: while its activity is
// resumed, the frames run on the main looper at the frame rate, calling initScene() once before
// the first and then onDrawFrame(null) each time. Nothing is drawn.
package rajawali.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import javax.microedition.khronos.opengles.GL10;

import rajawali.Camera;
import rajawali.materials.textures.TextureManager;
import rajawali.scene.RajawaliScene;

public class RajawaliRenderer {
	private final Context mRendererContext;
	protected GLSurfaceView mSurfaceView;
	protected TextureManager mTextureManager = new TextureManager();
	private final RajawaliScene mScene = new RajawaliScene();
	private final Camera mCamera = new Camera();
	private double mFrameRate = 60;
	private boolean mSceneInitialized;
	private final Handler mFrameHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		public void run() {
			mFrameHandler.postDelayed(this, (long) (1000 / mFrameRate));
			if (!mSceneInitialized) {
				mSceneInitialized = true;
				initScene();
			}
			onDrawFrame(null);
		}
	};

	public RajawaliRenderer(Context context) {
		mRendererContext = context;
	}

	public Context getContext() {
		return mRendererContext;
	}

	public void setSurfaceView(GLSurfaceView surfaceView) {
		mSurfaceView = surfaceView;
	}

	public RajawaliScene getCurrentScene() {
		return mScene;
	}

	public Camera getCurrentCamera() {
		return mCamera;
	}

	public void setFrameRate(double frameRate) {
		mFrameRate = frameRate;
	}

	protected void initScene() {
	}

	public void onDrawFrame(GL10 glUnused) {
	}

	public void startRendering() {
		mFrameHandler.removeCallbacks(mFrame);
		mFrameHandler.post(mFrame);
	}

	public void stopRendering() {
		mFrameHandler.removeCallbacks(mFrame);
	}
}

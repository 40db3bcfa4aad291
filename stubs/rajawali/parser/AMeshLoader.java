// Stands in for the Rajawali 3D engine's model loaders: parse() reads the whole raw resource (a
// missing one throws Resources.NotFoundException) and gives a new object; no mesh is built.
package rajawali.parser;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import rajawali.Object3D;

public abstract class AMeshLoader {
	protected final Resources mResources;
	protected final int mResourceId;
	protected Object3D mRootObject;

	public AMeshLoader(Resources resources, int resourceId) {
		mResources = resources;
		mResourceId = resourceId;
	}

	public AMeshLoader parse() throws IOException {
		InputStream stream = mResources.openRawResource(mResourceId);
		try {
			byte[] buffer = new byte[4096];
			while (stream.read(buffer) != -1) {
			}
		} finally {
			stream.close();
		}
		mRootObject = new Object3D();
		return this;
	}

	public Object3D getParsedObject() {
		return mRootObject;
	}

	public void clear() {
		mRootObject = null;
	}
}

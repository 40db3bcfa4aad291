// Stands in for the Rajawali 3D engine's MD2 model loader.
package rajawali.parser;

import android.content.res.Resources;

import rajawali.Object3D;
import rajawali.materials.textures.TextureManager;

public class LoaderMD2 extends AMeshLoader {
	public LoaderMD2(Resources resources, TextureManager textureManager, int resourceId) {
		super(resources, resourceId);
	}

	public Object3D getParsedAnimationObject() {
		return mRootObject;
	}
}

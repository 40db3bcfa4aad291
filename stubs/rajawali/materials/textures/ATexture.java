// Stands in for the Rajawali 3D engine's texture: a name and the bitmap it shows.
package rajawali.materials.textures;

import android.graphics.Bitmap;

public abstract class ATexture {
	protected String mTextureName;
	protected Bitmap mBitmap;

	protected ATexture(String textureName, Bitmap bitmap) {
		mTextureName = textureName;
		mBitmap = bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public static class TextureException extends Exception {
	}
}

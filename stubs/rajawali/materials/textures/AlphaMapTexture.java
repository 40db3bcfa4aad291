// Stands in for the Rajawali 3D engine's alpha map texture.
package rajawali.materials.textures;

import android.graphics.Bitmap;

public class AlphaMapTexture extends ATexture {
	public AlphaMapTexture(String textureName, Bitmap bitmap) {
		super(textureName, bitmap);
	}
}

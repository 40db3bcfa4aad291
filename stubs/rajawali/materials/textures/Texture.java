// Stands in for the Rajawali 3D engine's bitmap texture.
package rajawali.materials.textures;

import android.graphics.Bitmap;

public class Texture extends ATexture {
	public Texture(String textureName, Bitmap bitmap) {
		super(textureName, bitmap);
	}
}

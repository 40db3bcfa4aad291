// Stands in for the Rajawali 3D engine's texture manager. With no GPU there is nothing to upload
// again, so a replaced texture simply keeps its new bitmap.
package rajawali.materials.textures;

public class TextureManager {
	public void replaceTexture(ATexture texture) {
	}
}

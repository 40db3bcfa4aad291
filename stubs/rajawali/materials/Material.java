// Stands in for the Rajawali 3D engine's Material. Nothing is drawn, so the lighting settings are
// taken and not kept; the textures are kept in the order they are added.
package rajawali.materials;

import java.util.ArrayList;
import java.util.List;

import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.methods.SpecularMethod;
import rajawali.materials.textures.ATexture;

public class Material {
	protected final List<ATexture> mTextures = new ArrayList<ATexture>();

	public void enableLighting(boolean value) {
	}

	public void setDiffuseMethod(DiffuseMethod diffuseMethod) {
	}

	public void setSpecularMethod(SpecularMethod specularMethod) {
	}

	public void setColorInfluence(float influence) {
	}

	public void addTexture(ATexture texture) throws ATexture.TextureException {
		mTextures.add(texture);
	}
}

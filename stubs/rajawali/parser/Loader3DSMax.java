// Stands in for the Rajawali 3D engine's 3DS model loader.
package rajawali.parser;

import rajawali.renderer.RajawaliRenderer;

public class Loader3DSMax extends AMeshLoader {
	public Loader3DSMax(RajawaliRenderer renderer, int resourceId) {
		super(renderer.getContext().getResources(), resourceId);
	}
}

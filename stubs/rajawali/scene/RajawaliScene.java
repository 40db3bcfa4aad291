// Stands in for the Rajawali 3D engine's scene: it keeps its objects in the order they are added
// and draws none of them.
package rajawali.scene;

import java.util.ArrayList;
import java.util.List;

import rajawali.Object3D;

public class RajawaliScene {
	protected final List<Object3D> mChildren = new ArrayList<Object3D>();

	public boolean addChild(Object3D child) {
		return mChildren.add(child);
	}

	public int getNumChildren() {
		return mChildren.size();
	}

	public void setBackgroundColor(float red, float green, float blue, float alpha) {
	}

	public void destroyScene() {
		mChildren.clear();
	}
}

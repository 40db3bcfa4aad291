// Stands in for the Rajawali 3D engine's Plane. Nothing is drawn, so its size is not kept.
package rajawali.primitives;

import rajawali.Object3D;

public class Plane extends Object3D {
	public Plane(float width, float height, int segmentsW, int segmentsH) {
	}
}

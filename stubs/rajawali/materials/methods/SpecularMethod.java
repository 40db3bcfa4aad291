// Stands in for the Rajawali 3D engine's specular lighting methods.
package rajawali.materials.methods;

public class SpecularMethod {
	public static class Phong extends SpecularMethod {
	}
}

// Stands in for the Rajawali 3D engine's diffuse lighting methods.
package rajawali.materials.methods;

public class DiffuseMethod {
	public static class Lambert extends DiffuseMethod {
	}
}

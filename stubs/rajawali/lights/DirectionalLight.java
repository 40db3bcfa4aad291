// Stands in for the Rajawali 3D engine's directional light, which the game only declares.
package rajawali.lights;

public class DirectionalLight {
}

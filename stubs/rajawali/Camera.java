// Stands in for the Rajawali 3D engine's camera: it keeps the position and rotation that the game
// sets and reads back.
package rajawali;

public class Camera extends Object3D {
}

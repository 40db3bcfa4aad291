// Stands in for the Rajawali 3D engine's Object3D: it draws nothing, and keeps each value that the
// game sets so that the game can read it back.
package rajawali;

import android.graphics.Color;

import rajawali.materials.Material;
import rajawali.math.vector.Vector3;

public class Object3D {
	protected double mX, mY, mZ, mRotX, mRotY, mRotZ, mScaleX = 1, mScaleY = 1, mScaleZ = 1;
	protected Vector3 mLookAt = new Vector3(0, 0, 0);
	protected boolean mVisible = true, mBackSided, mDoubleSided, mTransparent;
	protected Material mMaterial;
	protected int mColor;

	public void setPosition(double x, double y, double z) {
		mX = x;
		mY = y;
		mZ = z;
	}

	public void setX(double x) { mX = x; }

	public void setY(double y) { mY = y; }

	public void setZ(double z) { mZ = z; }

	public double getX() { return mX; }

	public double getY() { return mY; }

	public double getZ() { return mZ; }

	public void setRotation(double rotX, double rotY, double rotZ) {
		mRotX = rotX;
		mRotY = rotY;
		mRotZ = rotZ;
	}

	public void setRotX(double rotX) { mRotX = rotX; }

	public void setRotY(double rotY) { mRotY = rotY; }

	public double getRotX() { return mRotX; }

	public void setScale(double scale) { setScale(scale, scale, scale); }

	public void setScale(double scaleX, double scaleY, double scaleZ) {
		mScaleX = scaleX;
		mScaleY = scaleY;
		mScaleZ = scaleZ;
	}

	public void setScaleX(double scaleX) { mScaleX = scaleX; }

	public void setScaleY(double scaleY) { mScaleY = scaleY; }

	public void setScaleZ(double scaleZ) { mScaleZ = scaleZ; }

	public double getScaleX() { return mScaleX; }

	public double getScaleY() { return mScaleY; }

	public double getScaleZ() { return mScaleZ; }

	public void setLookAt(double x, double y, double z) { mLookAt = new Vector3(x, y, z); }

	public Vector3 getLookAt() { return mLookAt; }

	public void setVisible(boolean visible) { mVisible = visible; }

	public boolean isVisible() { return mVisible; }

	public void setMaterial(Material material) { mMaterial = material; }

	public void setColor(int color) { mColor = color; }

	public void setColor(Vector3 color) {
		mColor = Color.rgb((int) (color.x * 255), (int) (color.y * 255), (int) (color.z * 255));
	}

	public void setBackSided(boolean backSided) { mBackSided = backSided; }

	public void setDoubleSided(boolean doubleSided) { mDoubleSided = doubleSided; }

	public void setTransparent(boolean transparent) { mTransparent = transparent; }
}

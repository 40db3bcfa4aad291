/*
 * Keeps one scene object's position and scale in plain fields and scrolls it down the y axis by a
 * given speed on each update. Set or SetBanner places it hidden and resets the angle; the Update
 * methods then move it, and DrawObj or DrawTube sets whether it shows.
 */
package com.brirotra.games.waterboatracing3d;

import rajawali.Object3D;

public class WaterObject {
	Object3D mD2;
	/**
	 * s is the uniform scale, while sy and sz are only set by SetBanner.
	 */
	float x, y, z, s, sy, sz;
	float ang = 0;

	void DrawObj(boolean visible) {
		// Shown only while y is between -0.2 and 45 exclusive; outside that band it is hidden
		// whatever is passed.
		if (this.y < 45 && this.y > -0.2f) {
			this.mD2.setVisible(visible);
		} else {
			this.mD2.setVisible(false);
		}
	}

	void DrawTube(boolean visible) {
		this.mD2.setVisible(visible);
	}

	void Set(float xa, float ya, float za, float scalea) {
		this.x = xa;
		this.y = ya;
		this.z = za;
		this.s = scalea;
		this.mD2.setVisible(false);
		this.mD2.setPosition(this.x, this.y, this.z);
		this.mD2.setScale(this.s);
		this.ang = 0;
	}

	void SetBanner(float xa, float ya, float za, float scalea, float scaleYa,
			float scaleZa) {
		this.x = xa;
		this.y = ya;
		this.z = za;
		this.s = scalea;
		this.sy = scaleYa;
		this.sz = scaleZa;
		this.mD2.setVisible(false);
		this.mD2.setPosition(this.x, this.y, this.z);
		this.mD2.setScale(this.s, this.sy, this.sz);
		this.ang = 0;
	}

	void UpdateObj(float speed) {
		// y is lowered before it is passed, so the object moves down by speed, and the fields are
		// then read back from the object.
		this.mD2.setPosition(this.x, (this.y -= speed), this.z);
		this.x = (float) mD2.getX();
		this.y = (float) mD2.getY();
		this.z = (float) mD2.getZ();

	}

	void UpdateFish(float speed) {
		this.mD2.setPosition(this.x, (this.y -= speed), this.z);
		this.x = (float) mD2.getX();
		this.y = (float) mD2.getY();
		this.z = (float) mD2.getZ();
		// Starting from 0, ang grows 4 per call until it passes 270 after 68 calls; then z falls
		// 0.05 per call, taking effect at the next setPosition.
		if (this.ang <= 270) {
			this.ang += 4;
			this.mD2.setRotX(ang);
		} else {
			// Below -2, z returns to 1.59 and ang to 90, which starts the turning again.
			if (this.z < -2) {
				this.z = 1.59f;
				this.ang = 90;
				this.mD2.setRotX(ang);
			}
			this.z -= 0.05f;
		}
		// moved out of view once it has passed below the screen
		if (this.y < -20) {
			this.y = 100;
			this.x = 100;
		}
	}

	void UpdateStone(float speed) {
		this.mD2.setPosition(this.x, (this.y -= speed), this.z);
		this.x = (float) mD2.getX();
		this.y = (float) mD2.getY();
		this.z = (float) mD2.getZ();

		if (this.y < -20) {
			this.y = 100;
			this.x = 100;
		}
	}

}

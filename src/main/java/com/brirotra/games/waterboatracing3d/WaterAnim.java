/*
 * Animates textured planes in the renderer's scene. It handles either one image that moves down
 * and grows (Set, Update, DrawAni) or a five-frame sequence that cycles (SetOppAni, DrawOppAni).
 * It also tracks drop motion, which is kept only in its own x, y and z fields (SetDrop,
 * updateDrop).
 */
package com.brirotra.games.waterboatracing3d;

import rajawali.primitives.Plane;

public class WaterAnim {
	HTTRenderer mGR;
	Plane mImg;
	float x;
	float y;
	float z;
	float sx;
	float sy;
	int mImgCnt = 0;
	Plane[] mImgOppAni = new Plane[5];
	float vx;
	float vz;
	int Cnt;

	public WaterAnim(HTTRenderer mRenderer, int imgVal) {
		mGR = mRenderer;
		// Only one of mImg and mImgOppAni is filled. Set/DrawAni/Update need type 0, and
		// SetOppAni/DrawOppAni need the other type.
		if (imgVal == 0) {
			mImg = mGR.addPlan("center1", "center1.png");
		} else

			for (int i = 0; i < mImgOppAni.length; i++)
				mImgOppAni[i] = mGR.addPlan("Ani" + i, "wateranimation/" + i
						+ ".png");

	}

	public WaterAnim() {
	}

	void DrawAni(boolean Isvisible) {

		mImg.setVisible(Isvisible);
	}

	/**
	 * Cnt counts the calls, and the frame advances only on odd counts, so each frame shows for two
	 * calls. Starting at frame 0, the first call shows frame 1, the third shows frame 2, and the
	 * sequence wraps after frame 4.
	 */
	void DrawOppAni(boolean Isvisible) {
		Cnt++;

		if (mImgOppAni[mImgCnt].getY() < -17)
			Isvisible = false;
		mImgOppAni[mImgCnt].setVisible(Isvisible ? mImgOppAni[mImgCnt]
				.isVisible() : false);
		if (Cnt % 2 == 1) {
			mImgOppAni[mImgCnt].setVisible(false);
			mImgCnt++;
			mImgCnt %= mImgOppAni.length;
			mImgOppAni[mImgCnt].setVisible(Isvisible);
		}
	}

	void Set(float x1, float y1, float z1, float sx1, float sy1) {
		x = x1;
		y = y1;
		z = z1;

		sx = sx1;
		sy = sy1;
		mImg.setPosition(x, y, z);
		mImg.setScale(sx, sy, 0);
	}

	void SetOppAni(float x1, float y1, float z1, float sx1, float sy1) {
		x = x1;
		y = y1;
		z = z1;

		sx = sx1;
		sy = sy1;
		for (int i = 0; i < mImgOppAni.length; i++) {
			mImgOppAni[i].setPosition(x, y, z);
			mImgOppAni[i].setScale(sx, sy, 0);
		}
	}

	void SetDrop(float x1, float y1, float z1) {

		x = x1;
		y = y1;
		z = z1;
		z = 2;
		// vx ranges from ±0.008 to ±0.08, and vz from 0.02 to 0.11.
		float val = GameUtils.mRand.nextInt(10) + 1;
		vx = (GameUtils.mRand.nextBoolean() ? -0.008f : 0.008f) * val;

		vz = 0.01f * (GameUtils.mRand.nextInt(10) + 2);
		Cnt = 0;
	}

	void Update(float x1, float y1) {

		mImg.setPosition(x1, (y -= y1), z);
		mImg.setScale((sx += 0.12f), (sy += 0.12f), 0);
		y = (float) mImg.getY();
		z = (float) mImg.getZ();
		sx = (float) mImg.getScaleX();
		sy = (float) mImg.getScaleY();

		if (y < -1) {
			Set(100, 100, 0, 0, 0);
		}
	}

	/**
	 * vz drops by 0.005 on each call. For example, with vz 0.02 starting from z 2, z falls below
	 * -4 after 54 calls, and x and y are then parked at 100.
	 */
	void updateDrop() {
		x += vx;
		z += vz;
		y += 2 * vz;
		vz -= 0.005f;
		if (z < -4) {
			y = 100;
			x = 100;
		}

	}

}

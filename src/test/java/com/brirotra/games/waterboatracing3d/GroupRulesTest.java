/*
 * Calls single Group and HTTRenderer rules directly instead of playing through them. The rules
 * covered are the collision tests, how boats, water, tubes and coins are recycled, the speed steps
 * and what back does on each screen. Every test calls toMenu first, so the scene is loaded before
 * its objects are touched.
 */
package com.brirotra.games.waterboatracing3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules that the jobs rest on, on a game that Start has loaded. */
public class GroupRulesTest extends GameHarness {

	@Test
	public void rectanglesMustOverlapStrictlyAndCirclesTestAgainstABox() {
		toMenu();
		Group root = mGR.root;
		// Boxes that only share an edge, on x or on y, give false, while a 0.1 overlap gives true.
		assertFalse(root.Rect2RectIntersection(0, 0, 2, 2, 2, 0, 2, 2));
		assertFalse(root.Rect2RectIntersection(0, 0, 2, 2, 0, 2, 2, 2));
		assertTrue(root.Rect2RectIntersection(0, 0, 2, 2, 1.9, 1.9, 2, 2));
		// Only the fifth and sixth arguments change between these two calls, and moving them from
		// (1.5, 1.5) to (1.6, 0) turns the result from true to false.
		assertTrue(root.CircRectsOverlap(0, 0, 1, 1, 1.5, 1.5, 0.5));
		assertFalse(root.CircRectsOverlap(0, 0, 1, 1, 1.6, 0, 0.5));
	}

	@Test
	public void boatsAreReusedOneACallAheadOfTheFurthestAndBringAStone() {
		toMenu();
		mGR.GameReset();
		for (int i = 0; i < mGR.mOppBoat.length; i++) mGR.mOppBoat[i].ResetOpp();
		assertEquals(40, mGR.FindBig(), 0);
		// Boat 0 at 150 is passed over, so FindBig gives 60, the y of boat 1.
		mGR.mOppBoat[0].y = 150;
		mGR.mOppBoat[1].y = 60;
		assertEquals(60, mGR.FindBig(), 0);

		// Each CreateNew places the next boat 4 to under 7 ahead of the furthest one and leaves
		// the boat after it at -100, so the boats are filled in one per call.
		for (int call = 1; call <= 11; call++) {
			assertEquals(100, mGR.mStone.y, 0);
			float big = mGR.FindBig();
			mGR.CreateNew();
			float y = mGR.mOppBoat[call + 1].y;
			assertTrue(y >= big + 4 && y < big + 7);
			assertEquals(-100, mGR.mOppBoat[call + 2].y, 0);
		}
		// The stone stays at 100 for the first 11 calls and then sits 2 ahead of boat 12.
		assertEquals(mGR.mOppBoat[12].y + 2, mGR.mStone.y, 0);
	}

	@Test
	public void waterTubesAndCoinsThatPassAreRecycledAhead() {
		toMenu();
		mGR.GameReset();
		// These values are set so that a single GameLogic call carries each object past its
		// recycle point; afterwards each object sits a fixed gap (41.39, 36.95, 21.59 or 6) ahead
		// of its neighbour.
		mGR.mWatermd2[0].setY(-38);
		mGR.mWaterTransmd2[1].setY(-37);
		mGR.mTube[0].y = -15;
		mGR.mCoin[3].x = -100;
		mGR.mCoin[3].y = 1;
		mGR.root.GameLogic();
		assertEquals(mGR.mWatermd2[1].getY() + 41.39f, mGR.mWatermd2[0].getY(), 1e-4);
		assertEquals(mGR.mWaterTransmd2[0].getY() + 36.95f, mGR.mWaterTransmd2[1].getY(), 1e-4);
		assertEquals(mGR.mTube[2].y + 21.59f, mGR.mTube[0].y, 1e-4);
		assertEquals(mGR.mCoin[2].y + 6, mGR.mCoin[3].y, 1e-4);
		assertTrue(Math.abs(mGR.mCoin[3].x) < 3.9f);
	}

	@Test
	public void speedRisesInStepsUpToItsCap() {
		toMenu();
		// Each step adds 0.08 and the steps stop at 13, so 21 calls give 13 × 0.08 = 1.04.
		mGR.mBoat.spdV = 0;
		mGR.root.SpeedUp();
		assertEquals(0.08f, mGR.mBoat.mSpd, 1e-6);
		for (int i = 0; i < 20; i++) mGR.root.SpeedUp();
		assertEquals(13, mGR.mBoat.spdV);
		assertEquals(1.04f, mGR.mBoat.mSpd, 1e-6);
	}

	@Test
	public void backGoesWhereEachScreenSays() {
		toMenu();
		// Pairs by index: logo stays logo, play goes to pause, countdown stays, and the other
		// screens go to the menu. None of these opens a dialog; only back on the menu does.
		int[] from = {0, 2, 3, 4, 5, 6, 7, 8};
		int[] to = {0, 3, 1, 1, 5, 1, 1, 1};
		for (int i = 0; i < from.length; i++) {
			GameUtils.GameScreen = from[i];
			back();
			assertEquals("back on " + from[i], to[i], GameUtils.GameScreen);
		}
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		GameUtils.GameScreen = GameUtils.GAMEMENU;
		back();
		assertEquals(GameUtils.GAMEMENU, GameUtils.GameScreen);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}

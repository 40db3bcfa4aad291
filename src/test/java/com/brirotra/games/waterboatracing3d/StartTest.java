/*
 * Plays the game through Start as a user would, by frames, taps, the back key, tilt and the
 * activity lifecycle. It then checks the screen reached, the renderer's fields and the sounds that
 * the SoundPool shadow recorded. Each test begins on the logo screen the harness launches. toMenu
 * runs 50 frames, 1.25 s at 25 ms each, and race adds a start tap and 75 more frames.
 */
package com.brirotra.games.waterboatracing3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import rajawali.primitives.Plane;

/** One test a job, through Start as the program joins it. */
public class StartTest extends GameHarness {

	@Test
	public void launchShowsTheLogoThenLoadsTheGameAndReachesTheMenu() {
		// The logo shows first; after 50 frames the menu is up, both loads are done and the scene
		// holds over 100 objects.
		assertEquals(GameUtils.GAMELOGO, GameUtils.GameScreen);
		assertTrue(mGR.mTex_Logo.isVisible());
		toMenu();
		assertEquals(GameUtils.GAMEMENU, GameUtils.GameScreen);
		assertTrue(mGR.is2dLoad && mGR.is3dLoad && mGR.isChildAdd);
		assertTrue(mGR.getCurrentScene().getNumChildren() > 100);
		assertTrue(mGR.mTex_StartGame.isVisible());
		System.out.println("Start reached screen " + GameUtils.GameScreen + " (menu)");
	}

	@Test
	public void menuOpensItsPagesAndStartsARaceAfterTheCountdown() {
		toMenu();
		// Taps at x 0.63 hit the menu column. Heights 0.55 and -0.5 each start an activity with a
		// link, 0.15 opens help, -0.2 opens about and 0.8 starts the countdown.
		tap(0.63f, 0.55f);
		assertEquals("market://details?id=com.brirotra.games.waterboatracing3d",
				shadowOf(start).getNextStartedActivity().getDataString());
		tap(0.63f, -0.5f);
		assertTrue(shadowOf(start).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/"));
		tap(0.63f, 0.15f);
		assertEquals(GameUtils.GAMEHELP, GameUtils.GameScreen);
		back();
		assertEquals(GameUtils.GAMEMENU, GameUtils.GameScreen);
		tap(0.63f, -0.2f);
		assertEquals(GameUtils.GAMEABOUT, GameUtils.GameScreen);
		back();
		assertEquals(GameUtils.GAMEMENU, GameUtils.GameScreen);

		tap(0.63f, 0.8f);
		assertEquals(GameUtils.GAMECOUNTDOWN, GameUtils.GameScreen);
		// After 10 frames the count sound has played; in the next two frames no opponent splash
		// plane is visible and the music has not started.
		frames(10);
		assertTrue(sounds().wasResourcePlayed(R.drawable.count));
		for (int f = 0; f < 2; f++) {
			frames(1);
			for (WaterAnim splash : mGR.mOppWaterAni)
				for (Plane frame : splash.mImgOppAni) assertFalse(frame.isVisible());
		}
		assertFalse(sounds().wasResourcePlayed(R.drawable.bg));
		frames(63);
		// At 75 frames past the tap the race is running, and both the music and the boat sound
		// play with loop -1, that is, endlessly.
		assertEquals(GameUtils.GAMEPLAY, GameUtils.GameScreen);
		assertEquals(-1, sounds().getResourcePlaybacks(R.drawable.bg).get(0).loop);
		assertEquals(-1, sounds().getResourcePlaybacks(R.drawable.boat).get(0).loop);
	}

	@Test
	public void raceSteersSpeedsUpCountsCoinsOnceAndEndsAfterAHit() {
		race();
		float speed = mGR.mBoat.mSpd, x = mGR.mBoat.x;
		// A sideways value of 5 held for 40 frames (1 s) both raises the speed and moves the
		// boat's x up; tilt(0) then holds the boat straight for the checks that follow.
		tilt(5);
		frames(40);
		assertTrue(mGR.mBoat.mSpd > speed);
		assertTrue(mGR.mBoat.x > x);
		tilt(0);

		// Starting from 49, the coin placed 0.5 ahead makes 50. That total is why achievements 0
		// and 3 hold at the end while 1 and 4 do not.
		mGR.mCoinCnt = 49;
		mGR.mCoin[0].Set(mGR.mBoat.x, mGR.mBoat.y + 0.5f, 0.29f, 0.21f);
		frames(5);
		assertEquals(50, mGR.mCoinCnt);
		assertTrue(sounds().wasResourcePlayed(R.drawable.coin));
		assertFalse(mGR.mCoin[0].mD2.isVisible());

		int passed = mGR.mNoCrossBoat;
		// The boat is put on the far side from the player at x ±3, so it passes without a hit and
		// only the passed count rises.
		mGR.mOppBoat[1].Set(mGR.mBoat.x > 0 ? -3 : 3, 2.05f, 1, 0.379f);
		frames(2);
		assertTrue(mGR.mNoCrossBoat > passed);
		mGR.mNoCrossBoat = 100;

		// A hit stops the boat at speed 0, sets rCnt, and within 50 more frames ends the race with
		// the 50 coins added to the total.
		hit();
		frames(3);
		assertTrue(mGR.mCrashCnt > 0);
		assertTrue(sounds().wasResourcePlayed(R.drawable.crash));
		assertEquals(0, mGR.mBoat.mSpd, 0);
		assertTrue(mGR.mBoat.rCnt != 0);
		frames(50);
		assertEquals(GameUtils.GAMEOVER, GameUtils.GameScreen);
		assertEquals(50, mGR.mTotalCoin);
		assertTrue(mGR.isAchieve[0] && mGR.isAchieve[3]);
		assertFalse(mGR.isAchieve[1] || mGR.isAchieve[4]);
	}

	@Test
	public void pauseByButtonOrBackThenResumeRetryOrMenu() {
		race();
		// The pause button at (0.8, 0.8) stops every looping stream; resume at (0.55, -0.812)
		// starts the music again.
		tap(0.8f, 0.8f);
		assertEquals(GameUtils.GAMEPAUSE, GameUtils.GameScreen);
		assertTrue(GameUtils.mLoopStreams.isEmpty());
		sounds().clearPlayed();
		tap(0.55f, -0.812f);
		assertEquals(GameUtils.GAMEPLAY, GameUtils.GameScreen);
		assertTrue(sounds().wasResourcePlayed(R.drawable.bg));

		back();
		assertEquals(GameUtils.GAMEPAUSE, GameUtils.GameScreen);
		assertTrue(GameUtils.mLoopStreams.isEmpty());
		mGR.mCoinCnt = 9;
		// Retry resets the coin count to 0 and goes back to the countdown.
		tap(0.3f, -0.812f);
		assertEquals(GameUtils.GAMECOUNTDOWN, GameUtils.GameScreen);
		assertEquals(0, mGR.mCoinCnt);

		frames(75);
		back();
		// Menu from pause puts the camera back at z 4.
		tap(0.8f, -0.8f);
		assertEquals(GameUtils.GAMEMENU, GameUtils.GameScreen);
		assertEquals(4, mGR.getCurrentCamera().getZ(), 0);
	}

	@Test
	public void gameOverSwitchesSoundAndMusicAndRetries() {
		race();
		hit();
		frames(60);
		assertEquals(GameUtils.GAMEOVER, GameUtils.GameScreen);
		// The same spot on game over switches effects and music together. The click sounds only if
		// effects were on before the tap, so the second tap (turning them on) is silent and the
		// third (turning them off) clicks. The retry below therefore runs with sound off, and
		// neither the count nor the music plays.
		tap(0.55f, -0.812f);
		assertFalse(GameUtils.setValue || GameUtils.SetBG);
		sounds().clearPlayed();
		tap(0.55f, -0.812f);
		assertFalse(sounds().wasResourcePlayed(R.drawable.click));
		assertTrue(GameUtils.setValue && GameUtils.SetBG);
		tap(0.55f, -0.812f);
		assertTrue(sounds().wasResourcePlayed(R.drawable.click));

		sounds().clearPlayed();
		tap(0.3f, -0.812f);
		frames(75);
		assertEquals(GameUtils.GAMEPLAY, GameUtils.GameScreen);
		assertFalse(sounds().wasResourcePlayed(R.drawable.count));
		assertFalse(sounds().wasResourcePlayed(R.drawable.bg));
	}

	@Test
	public void backOnTheMenuAsksToExit() {
		toMenu();
		back();
		// Positive opens a link, neutral leaves the game on the menu, and negative finishes the
		// activity and resets the screen to the logo.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.brirotra.games.waterboatracing3d",
				shadowOf(start).getNextStartedActivity().getDataString());
		back();
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(start.isFinishing());
		assertEquals(GameUtils.GAMEMENU, GameUtils.GameScreen);
		back();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(start.isFinishing());
		assertEquals(GameUtils.GAMELOGO, GameUtils.GameScreen);
	}

	void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling lets any work the click posted run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void leavingSavesTheRaceAsPausedAndComingBackRestoresIt() {
		race();
		mGR.mCoinCnt = 7;
		// Pausing and stopping writes the race as paused, with its coin count, to preferences "X".
		// Coming back restores both, overwriting the values changed in between.
		controller.pause().stop();
		SharedPreferences sp = start.getSharedPreferences("X", Context.MODE_PRIVATE);
		assertEquals(GameUtils.GAMEPAUSE, sp.getInt("GameScreen", -1));
		assertEquals(7, sp.getInt("mCoinCnt", -1));

		GameUtils.GameScreen = GameUtils.GAMEMENU;
		mGR.mCoinCnt = 0;
		controller.restart().resume();
		assertEquals(GameUtils.GAMEPAUSE, GameUtils.GameScreen);
		assertEquals(7, mGR.mCoinCnt);
	}

	@Test
	public void anAdRequestEndsInTheInterstitialShown() {
		toMenu();
		tap(0.63f, 0.15f);
		// The idle lets the stub's posted load finish, and the ad is shown; isLoaded is false
		// afterwards because show uses the load up.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
				.anyMatch(log -> log.msg.contains("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX shown")));
		assertFalse(start.interstitial.isLoaded());
	}
}

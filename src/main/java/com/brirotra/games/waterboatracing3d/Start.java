/*
 * Hosts the 3D game inside a Rajawali activity. onCreate reads the screen size, builds the
 * HTTRenderer and attaches it, and the back key then moves GameUtils.GameScreen between the menu,
 * play, pause and other screens. Game state lives in static GameUtils fields and in public fields
 * of the renderer, and this activity reads and writes them directly. When the activity pauses,
 * pause() writes that state to the "X" preferences file, and resume(), called from onRestart,
 * reads it back, so the two methods must use the same keys. An interstitial ad is created at
 * startup and is shown as soon as the request made by loadAdInterstitial loads.
 */
package com.brirotra.games.waterboatracing3d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import rajawali.RajawaliActivity;

/**
 * Game activity hosting the HTTRenderer scene; back key, pause and restart drive GameUtils.GameScreen and
 * persist game state to the "X" preferences file.
 */
public class Start extends RajawaliActivity {

	protected boolean mDebugLog = false;
	/**
	 * Bit flags meant to be OR-ed together; CLIENT_ALL (0x0F) sets the lower four bits, which
	 * covers all three flags above.
	 */
	public static final int CLIENT_GAMES = 0x01;
	public static final int CLIENT_PLUS = 0x02;
	public static final int CLIENT_APPSTATE = 0x04;
	public static final int CLIENT_ALL = 0x0F;

	protected int mRequestedClients = CLIENT_GAMES;

	private HTTRenderer mGR;
	/**
	 * Static and set in onCreate, so it always holds the most recently created instance of this
	 * activity.
	 */
	static Context mContext;
	/**
	 * In the shown code this is only written to and read from the preferences by pause and resume.
	 */
	boolean isSignSucc;
	public InterstitialAd interstitial;

	/**
	 * Asks for confirmation before leaving. "Yes" finishes the activity and also resets the screen
	 * to the logo, sets the root counter to 0 and stops sound, because GameUtils state is static
	 * and would otherwise carry over to a relaunch in the same process.
	 */
	void Exit() {

		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Do you want to Exit?")
				.setPositiveButton(
						"Rate Us",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
								mGR.root.RateUs();
							}
						})
				.setNeutralButton("No",
						new DialogInterface.OnClickListener() {

							// "No" does nothing, so the dialog just closes and the menu stays.
							public void onClick(DialogInterface dialog,
									int which) {
							}
						})
				.setNegativeButton("Yes",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								finish();
								GameUtils.GameScreen = GameUtils.GAMELOGO;
								mGR.root.Counter = 0;
								GameUtils.StopSound();
							}
						}).show();

	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is added, so this step comes before
		// super.onCreate and before the layout is inflated below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// While this activity is in front, the hardware volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
		// The screen size is read from the display before the renderer is created, so the renderer
		// can read it from GameUtils.
		GameUtils.ScreenWidth = wm.getDefaultDisplay().getWidth();
		GameUtils.ScreenHeight = wm.getDefaultDisplay().getHeight();

		mContext = this;

		super.onCreate(savedInstanceState);
		// mSurfaceView and mLayout are inherited fields and are used only after super.onCreate has
		// run; the renderer is bound to the surface before it is handed to setRenderer.
		mGR = new HTTRenderer(this);
		mGR.setSurfaceView(mSurfaceView);
		super.setRenderer(mGR);

		LinearLayout layout = new LinearLayout(Start.this);
		// The game layout is inflated into a new LinearLayout, which is then added to the
		// inherited mLayout.
		getLayoutInflater().inflate(R.layout.game, layout);
		mLayout.addView(layout);

		// The ad is only created here; no ad is requested until loadAdInterstitial is called.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	}

	public void loadAdInterstitial() {

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();

		interstitial.loadAd(adRequest);

		// onAdLoaded shows the ad as soon as it arrives, so callers need only call
		// loadAdInterstitial.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}

	public void displayInterstitial() {
		// show is skipped when no ad has loaded yet.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onDestroy() {
		// The scene is destroyed before super.onDestroy, while the renderer still exists.
		mGR.getCurrentScene().destroyScene();
		super.onDestroy();
	}

	/**
	 * Handles the back key by moving between screen states. The key is always consumed here
	 * (returns false) so the default finish never runs; the menu asks for confirmation first.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		Log.d("----------------=>  " + keyCode, "   -----------    ");
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			switch (GameUtils.GameScreen) {
			case GameUtils.GAMEMENU:
				Exit();
				break;
			case GameUtils.GAMEPLAY:

				// Pausing from play resets the look-at target and stops sound. Unlike the move to
				// the menu, ResetCamera is not called here.
				mGR.root.ResetLookAt();
				GameUtils.StopSound();
				GameUtils.GameScreen = GameUtils.GAMEPAUSE;

				mGR.setVisible(false);

				break;
			// Back from the pause or game-over screen goes to the menu and also resets both the
			// look-at target and the camera.
			case GameUtils.GAMEPAUSE:
			case GameUtils.GAMEOVER:
				mGR.setVisible(false);
				mGR.root.ResetLookAt();
				mGR.root.ResetCamera();
				GameUtils.GameScreen = GameUtils.GAMEMENU;

				break;
			case GameUtils.GAMEACHI:
				mGR.setVisible(false);
				GameUtils.GameScreen = GameUtils.GAMEMENU;

				break;
			case GameUtils.GAMEHELP:
			case GameUtils.GAMEABOUT:
				mGR.setVisible(false);
				GameUtils.GameScreen = GameUtils.GAMEMENU;

				break;
			// The logo, the countdown and any other screen ignore back.
			default:
				break;

			}

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Back never reaches super.onKeyUp, which is where the platform's default back handling runs.
	 * As a result, the screen logic in onKeyDown is the only effect of the key.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		// resumeCounter is zeroed both here and in onRestart.
		mGR.resumeCounter = 0;
		super.onPause();
		GameUtils.StopSound();
		// pause() saves the game state. Because it runs on every onPause, the saved copy is
		// current whenever the activity is stopped.
		pause();
		System.gc();
	}

	@Override
	public void onRestart() {
		mGR.resumeCounter = 0;
		super.onRestart();
		resume();

	}

	@Override
	public void onResume() {
		super.onResume();

		System.gc();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Writes the state under fixed keys. Every key must match the one read in resume, including
	 * odd spellings such as "mNoCrossCar" for mNoCrossBoat and "mStonez".
	 */
	void pause() {
		// A running race is saved as paused, so a resumed game never starts mid-race.
		if (GameUtils.GameScreen == GameUtils.GAMEPLAY)
			GameUtils.GameScreen = GameUtils.GAMEPAUSE;

		GameUtils.StopSound();

		SharedPreferences sp = getSharedPreferences("X",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor spEditor = sp.edit();
		spEditor.putInt("GameScreen", GameUtils.GameScreen);
		spEditor.putBoolean("setValue", GameUtils.setValue);
		spEditor.putBoolean("SetBG", GameUtils.SetBG);
		spEditor.putBoolean("isSignSucc", isSignSucc);
		spEditor.putBoolean("isChildAdd", mGR.isChildAdd);
		spEditor.putBoolean("is2dLoad", mGR.is2dLoad);
		spEditor.putBoolean("is3dLoad", mGR.is3dLoad);
		spEditor.putInt("mTotalCoin", mGR.mTotalCoin);
		spEditor.putInt("mNoCrossCar", mGR.mNoCrossBoat);
		// Achievements are stored with one key per index ("isAchieve0", "isAchieve1" and so on),
		// so the array length decides how many keys are written.
		for (int i = 0; i < mGR.isAchieve.length; i++)
			spEditor.putBoolean("isAchieve" + i, mGR.isAchieve[i]);

		spEditor.putInt("mOppGenCnt", mGR.mOppGenCnt);
		spEditor.putInt("mGenTime", mGR.mGenTime);
		spEditor.putInt("mGenSpeed", mGR.mGenSpeed);
		spEditor.putInt("mGenDelay", mGR.mGenDelay);
		spEditor.putInt("mCrashCnt", mGR.mCrashCnt);
		spEditor.putInt("mCoinCnt", mGR.mCoinCnt);
		spEditor.putInt("Counter", mGR.root.Counter);

		System.out.println("      In Pauseeeeee          "
				+ mGR.getCurrentCamera().getZ() + "           "
				+ mGR.getCurrentCamera().getRotX() + "              "
				+ mGR.root.Counter);
		// Camera and object positions are written only when the 3D scene is loaded. Otherwise, any
		// values from an earlier save stay in the file unchanged.
		if (mGR.is3dLoad) {
			spEditor.putFloat("CameraX", (float) mGR.getCurrentCamera().getX());
			spEditor.putFloat("CameraY", (float) mGR.getCurrentCamera().getY());
			spEditor.putFloat("CameraZ", (float) mGR.getCurrentCamera().getZ());
			spEditor.putFloat("CameraRotX",
					(float) mGR.getCurrentCamera().getRotX());

			// The loop runs over the length of mWatermd2 but also indexes mWaterTransmd2, so the
			// second array must be at least as long as the first.
			for (int i = 0; i < mGR.mWatermd2.length; i++) {
				spEditor.putFloat("WaterX" + i, (float) mGR.mWatermd2[i].getX());
				spEditor.putFloat("WaterY" + i, (float) mGR.mWatermd2[i].getY());
				spEditor.putFloat("WaterZ" + i, (float) mGR.mWatermd2[i].getZ());

				spEditor.putFloat("WaterSX" + i,
						(float) mGR.mWatermd2[i].getScaleX());
				spEditor.putFloat("WaterSY" + i,
						(float) mGR.mWatermd2[i].getScaleY());
				spEditor.putFloat("WaterSZ" + i,
						(float) mGR.mWatermd2[i].getScaleZ());

				spEditor.putFloat("Water2X" + i,
						(float) mGR.mWaterTransmd2[i].getX());
				spEditor.putFloat("Water2Y" + i,
						(float) mGR.mWaterTransmd2[i].getY());
				spEditor.putFloat("Water2Z" + i,
						(float) mGR.mWaterTransmd2[i].getZ());

				spEditor.putFloat("Water2SX" + i,
						(float) mGR.mWaterTransmd2[i].getScaleX());
				spEditor.putFloat("Water2SY" + i,
						(float) mGR.mWaterTransmd2[i].getScaleY());
				spEditor.putFloat("Water2SZ" + i,
						(float) mGR.mWaterTransmd2[i].getScaleZ());
			}

			spEditor.putFloat("mBoatX", mGR.mBoat.x);
			spEditor.putFloat("mBoatY", mGR.mBoat.y);
			spEditor.putFloat("mBoatZ", mGR.mBoat.z);
			spEditor.putFloat("mBoatS", mGR.mBoat.s);
			spEditor.putFloat("mBoatVx", mGR.mBoat.vx);
			spEditor.putFloat("mBoatmSpd", mGR.mBoat.mSpd);
			spEditor.putFloat("mBoatrCnt", mGR.mBoat.rCnt);
			spEditor.putInt("mBoatCnt", mGR.mBoat.Cnt);
			spEditor.putInt("mBoatspdV", mGR.mBoat.spdV);

			// Each opponent, coin and tube uses indexed keys in the same way as the water planes,
			// so the array lengths must match between saving and loading.
			for (int i = 0; i < mGR.mOppBoat.length; i++) {

				spEditor.putFloat("mOppX" + i, mGR.mOppBoat[i].x);
				spEditor.putFloat("mOppY" + i, mGR.mOppBoat[i].y);
				spEditor.putFloat("mOppZ" + i, mGR.mOppBoat[i].z);
				spEditor.putFloat("mOppS" + i, mGR.mOppBoat[i].s);
				spEditor.putInt("mOppCnt" + i, mGR.mOppBoat[i].Cnt);

			}

			for (int i = 0; i < mGR.mCoin.length; i++) {

				spEditor.putFloat("mCoinX" + i, mGR.mCoin[i].x);
				spEditor.putFloat("mCoinY" + i, mGR.mCoin[i].y);
				spEditor.putFloat("mCoinZ" + i, mGR.mCoin[i].z);
				spEditor.putFloat("mCoinS" + i, mGR.mCoin[i].s);
				spEditor.putInt("mCoinCnt" + i, mGR.mCoin[i].Cnt);

			}

			for (int i = 0; i < mGR.mTube.length; i++) {

				spEditor.putFloat("mTubeX" + i, mGR.mTube[i].x);
				spEditor.putFloat("mTubeY" + i, mGR.mTube[i].y);
				spEditor.putFloat("mTubeZ" + i, mGR.mTube[i].z);
				spEditor.putFloat("mTubeS" + i, mGR.mTube[i].s);

			}

			spEditor.putInt("mStoneCnt", mGR.mStoneCnt);
			spEditor.putFloat("mStoneX", mGR.mStone.x);
			spEditor.putFloat("mStoneY", mGR.mStone.y);
			spEditor.putFloat("mStonez", mGR.mStone.z);
			spEditor.putFloat("mStoneS", mGR.mStone.s);

			spEditor.putInt("mFishCnt", mGR.mFishCnt);
			spEditor.putFloat("mFishX", mGR.mFish.x);
			spEditor.putFloat("mFishY", mGR.mFish.y);
			spEditor.putFloat("mFishZ", mGR.mFish.z);
			spEditor.putFloat("mFishS", mGR.mFish.s);

			spEditor.putInt("mBannerCnt", mGR.mBannerCnt);
			spEditor.putFloat("mBannerX", mGR.mBanner.x);
			spEditor.putFloat("mBannerY", mGR.mBanner.y);
			spEditor.putFloat("mBannerZ", mGR.mBanner.z);
			spEditor.putFloat("mBannerS", mGR.mBanner.s);

		}

		// commit writes synchronously, so the state is on disk before the activity goes on
		// pausing.
		spEditor.commit();

		Runtime.getRuntime().gc();
	}

	/**
	 * Each value is read with its current value as the default, so a key that is not in the file
	 * leaves its field unchanged.
	 */
	void resume() {
		SharedPreferences sp = this.getSharedPreferences("X",
				Context.MODE_PRIVATE);

		GameUtils.setValue = sp.getBoolean("setValue", GameUtils.setValue);
		GameUtils.GameScreen = sp.getInt("GameScreen", GameUtils.GameScreen);
		GameUtils.SetBG = sp.getBoolean("SetBG", GameUtils.SetBG);
		isSignSucc = sp.getBoolean("isSignSucc", isSignSucc);
		mGR.is2dLoad = sp.getBoolean("is2dLoad", mGR.is2dLoad);
		// is3dLoad is restored before the check below, so the saved flag, not the current one,
		// decides whether object positions are restored.
		mGR.is3dLoad = sp.getBoolean("is3dLoad", mGR.is3dLoad);
		mGR.mTotalCoin = sp.getInt("mTotalCoin", mGR.mTotalCoin);
		mGR.mNoCrossBoat = sp.getInt("mNoCrossCar", mGR.mNoCrossBoat);
		for (int i = 0; i < mGR.isAchieve.length; i++)
			mGR.isAchieve[i] = sp.getBoolean("isAchieve" + i, mGR.isAchieve[i]);

		mGR.root.Counter = sp.getInt("Counter", mGR.root.Counter);

		mGR.isChildAdd = sp.getBoolean("isChildAdd", mGR.isChildAdd);
		mGR.mOppGenCnt = sp.getInt("mOppGenCnt", mGR.mOppGenCnt);
		mGR.mGenTime = sp.getInt("mGenTime", mGR.mGenTime);
		mGR.mGenSpeed = sp.getInt("mGenSpeed", mGR.mGenSpeed);
		mGR.mGenDelay = sp.getInt("mGenDelay", mGR.mGenDelay);
		mGR.mCrashCnt = sp.getInt("mCrashCnt", mGR.mCrashCnt);
		mGR.mCoinCnt = sp.getInt("mCoinCnt", mGR.mCoinCnt);

		// The camera is restored outside the is3dLoad check, although pause writes it only inside
		// that check. If no camera key is stored, the current camera position is kept.
		mGR.getCurrentCamera().setX(
				sp.getFloat("CameraX", (float) mGR.getCurrentCamera().getX()));
		mGR.getCurrentCamera().setY(
				sp.getFloat("CameraY", (float) mGR.getCurrentCamera().getY()));
		mGR.getCurrentCamera().setZ(
				sp.getFloat("CameraZ", (float) mGR.getCurrentCamera().getZ()));
		mGR.getCurrentCamera().setRotX(
				sp.getFloat("CameraRotX", (float) mGR.getCurrentCamera()
						.getRotX()));

		if (mGR.is3dLoad) {
			for (int i = 0; i < mGR.mWatermd2.length; i++) {
				mGR.mWatermd2[i].setX(sp.getFloat("WaterX" + i,
						(float) mGR.mWatermd2[i].getX()));
				mGR.mWatermd2[i].setY(sp.getFloat("WaterY" + i,
						(float) mGR.mWatermd2[i].getY()));
				mGR.mWatermd2[i].setZ(sp.getFloat("WaterZ" + i,
						(float) mGR.mWatermd2[i].getZ()));
				mGR.mWatermd2[i].setScaleX(sp.getFloat("WaterSX" + i,
						(float) mGR.mWatermd2[i].getScaleX()));
				mGR.mWatermd2[i].setScaleY(sp.getFloat("WaterSY" + i,
						(float) mGR.mWatermd2[i].getScaleY()));
				mGR.mWatermd2[i].setScaleZ(sp.getFloat("WaterSZ" + i,
						(float) mGR.mWatermd2[i].getScaleZ()));

				mGR.mWaterTransmd2[i].setX(sp.getFloat("Water2X" + i,
						(float) mGR.mWaterTransmd2[i].getX()));
				mGR.mWaterTransmd2[i].setY(sp.getFloat("Water2Y" + i,
						(float) mGR.mWaterTransmd2[i].getY()));
				mGR.mWaterTransmd2[i].setZ(sp.getFloat("Water2Z" + i,
						(float) mGR.mWaterTransmd2[i].getZ()));
				mGR.mWaterTransmd2[i].setScaleX(sp.getFloat("Water2SX" + i,
						(float) mGR.mWaterTransmd2[i].getScaleX()));
				mGR.mWaterTransmd2[i].setScaleY(sp.getFloat("Water2SY" + i,
						(float) mGR.mWaterTransmd2[i].getScaleY()));
				mGR.mWaterTransmd2[i].setScaleZ(sp.getFloat("Water2SZ" + i,
						(float) mGR.mWaterTransmd2[i].getScaleZ()));
			}

			mGR.mBoat.x = sp.getFloat("mBoatX", mGR.mBoat.x);
			mGR.mBoat.y = sp.getFloat("mBoatY", mGR.mBoat.y);
			mGR.mBoat.z = sp.getFloat("mBoatZ", mGR.mBoat.z);
			mGR.mBoat.s = sp.getFloat("mBoatS", mGR.mBoat.s);
			mGR.mBoat.vx = sp.getFloat("mBoatVx", mGR.mBoat.vx);
			mGR.mBoat.mSpd = sp.getFloat("mBoatmSpd", mGR.mBoat.mSpd);
			mGR.mBoat.rCnt = sp.getFloat("mBoatrCnt", mGR.mBoat.rCnt);
			mGR.mBoat.Cnt = sp.getInt("mBoatCnt", mGR.mBoat.Cnt);
			mGR.mBoat.spdV = sp.getInt("mBoatspdV", mGR.mBoat.spdV);

			for (int i = 0; i < mGR.mOppBoat.length; i++) {

				mGR.mOppBoat[i].x = sp.getFloat("mOppX" + i, mGR.mOppBoat[i].x);
				mGR.mOppBoat[i].y = sp.getFloat("mOppY" + i, mGR.mOppBoat[i].y);
				mGR.mOppBoat[i].z = sp.getFloat("mOppZ" + i, mGR.mOppBoat[i].z);
				mGR.mOppBoat[i].s = sp.getFloat("mOppS" + i, mGR.mOppBoat[i].s);
				mGR.mOppBoat[i].Cnt = sp.getInt("mOppCnt" + i,
						mGR.mOppBoat[i].Cnt);

			}

			for (int i = 0; i < mGR.mCoin.length; i++) {

				mGR.mCoin[i].x = sp.getFloat("mCoinX" + i, mGR.mCoin[i].x);
				mGR.mCoin[i].y = sp.getFloat("mCoinY" + i, mGR.mCoin[i].y);
				mGR.mCoin[i].z = sp.getFloat("mCoinZ" + i, mGR.mCoin[i].z);
				mGR.mCoin[i].s = sp.getFloat("mCoinS" + i, mGR.mCoin[i].s);
				mGR.mCoin[i].Cnt = sp.getInt("mCoinCnt" + i, mGR.mCoin[i].Cnt);

			}

			for (int i = 0; i < mGR.mTube.length; i++) {

				mGR.mTube[i].x = sp.getFloat("mTubeX" + i, mGR.mTube[i].x);
				mGR.mTube[i].y = sp.getFloat("mTubeY" + i, mGR.mTube[i].y);
				mGR.mTube[i].z = sp.getFloat("mTubeZ" + i, mGR.mTube[i].z);
				mGR.mTube[i].s = sp.getFloat("mTubeS" + i, mGR.mTube[i].s);

			}

			mGR.mStoneCnt = sp.getInt("mStoneCnt", mGR.mStoneCnt);
			mGR.mStone.x = sp.getFloat("mStoneX", mGR.mStone.x);
			mGR.mStone.y = sp.getFloat("mStoneY", mGR.mStone.y);
			mGR.mStone.z = sp.getFloat("mStonez", mGR.mStone.z);
			mGR.mStone.s = sp.getFloat("mStoneS", mGR.mStone.s);

			mGR.mFishCnt = sp.getInt("mFishCnt", mGR.mFishCnt);
			mGR.mFish.x = sp.getFloat("mFishX", mGR.mFish.x);
			mGR.mFish.y = sp.getFloat("mFishY", mGR.mFish.y);
			mGR.mFish.z = sp.getFloat("mFishZ", mGR.mFish.z);
			mGR.mFish.s = sp.getFloat("mFishS", mGR.mFish.s);

			mGR.mBannerCnt = sp.getInt("mBannerCnt", mGR.mBannerCnt);
			mGR.mBanner.x = sp.getFloat("mBannerX", mGR.mBanner.x);
			mGR.mBanner.y = sp.getFloat("mBannerY", mGR.mBanner.y);
			mGR.mBanner.z = sp.getFloat("mBannerZ", mGR.mBanner.z);
			mGR.mBanner.s = sp.getFloat("mBannerS", mGR.mBanner.s);

		}

		Runtime.getRuntime().gc();

		System.out
				.println("      Reseumeee          "

						+ mGR.getCurrentCamera().getZ()
						+ "           "

						+ mGR.getCurrentCamera().getRotX()
						+ "             "

						+ GameUtils.GameScreen);
	}

}

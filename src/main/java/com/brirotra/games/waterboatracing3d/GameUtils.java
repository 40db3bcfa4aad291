package com.brirotra.games.waterboatracing3d;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Random;

/**
 * The game's shared state, set and read by Start, HTTRenderer and Group: the screen shown, the
 * display size, the sound and music switches, random numbers, the touch key codes and the sounds.
 */
public class GameUtils
{
	static final int GAMELOGO = 0, GAMEMENU = 1, GAMEPLAY = 2, GAMEPAUSE = 3, GAMEOVER = 4,
			GAMECOUNTDOWN = 5, GAMEACHI = 6, GAMEHELP = 7, GAMEABOUT = 8;
	static int GameScreen = GAMELOGO;
	static int ScreenWidth, ScreenHeight;
	// setValue switches the sound effects; SetBG switches the music and the boat sound.
	static boolean setValue = true, SetBG = true;
	static Random mRand = new Random();
	// Keys that Group.Handle sets from touches near the corners and sides; 0 means no key.
	static final int TOPLEFT = 1, TOPRIGHT = 2, BOTTOMLEFT = 3, BOTTOMRIGHT = 4, LEFT = 5, RIGHT = 6;

	static SoundPool mSoundPool;
	static SparseIntArray mSoundIds = new SparseIntArray();
	static ArrayList<Integer> mLoopStreams = new ArrayList<Integer>();

	// min is inclusive and max exclusive, so randomRangeInt(4, 7) gives 4, 5 or 6.
	static int randomRangeInt(int min, int max)
	{
		return min + mRand.nextInt(max - min);
	}

	static void loadSound(Context context)
	{
		// At most four streams sound at once, and the looping music and boat sound hold two of
		// them.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		int sounds[] = {R.drawable.count, R.drawable.bg, R.drawable.boat, R.drawable.coin, R.drawable.crash, R.drawable.click};
		// Keyed by resource id, holding the sample id SoundPool gives; play looks sounds up the
		// same way.
		for (int i = 0; i < sounds.length; i++) mSoundIds.put(sounds[i], mSoundPool.load(context, sounds[i], 1));
	}

	static void countSound(Context context, int resId) { playEffect(context, resId); }

	static void coinSound(Context context, int resId) { playEffect(context, resId); }

	static void crashSound(Context context, int resId) { playEffect(context, resId); }

	static void clickSound(Context context, int resId) { playEffect(context, resId); }

	// The music and the boat sound loop until StopSound; their callers check SetBG.
	static void BGPlay(Context context, int resId) { mLoopStreams.add(play(context, resId, -1)); }

	static void boatSound(Context context, int resId) { mLoopStreams.add(play(context, resId, -1)); }

	static void StopSound()
	{
		for (int i = 0; i < mLoopStreams.size(); i++) mSoundPool.stop(mLoopStreams.get(i));
		// Emptied so that the next StopSound stops only streams started after this one.
		mLoopStreams.clear();
	}

	// Effects play once, and only while sound is on.
	static void playEffect(Context context, int resId)
	{
		if (setValue) play(context, resId, 0);
	}

	static int play(Context context, int resId, int loop)
	{
		// Loads on first use, so a sound played before loadSound still finds a pool.
		if (mSoundPool == null) loadSound(context);
		// loop -1 repeats until stopped and 0 plays once. A resource never loaded maps to 0, which
		// plays nothing.
		return mSoundPool.play(mSoundIds.get(resId), 1, 1, 1, loop, 1);
	}
}

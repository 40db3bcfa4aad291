package com.brirotra.games.waterboatracing3d;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

/** Launches Start as the program does and drives it by frames, touches, keys and tilt. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	ActivityController<Start> controller;
	Start start;
	HTTRenderer mGR;
	View surface;
	SensorManager sensors;

	@Before
	public void launch() {
		// These switches are static, so a test that turned them off would leave them off for the
		// next.
		GameUtils.setValue = true;
		GameUtils.SetBG = true;
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Added before the activity is built, so the default accelerometer exists from the start
		// and tilt() can send from it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		ViewGroup content = start.findViewById(android.R.id.content);
		// The content holds the FrameLayout, whose first child is the GLSurfaceView.
		surface = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// the renderer puts itself on the surface as its touch listener
		mGR = (HTTRenderer) shadowOf(surface).getOnTouchListener();
	}

	/** Runs n frames of the renderer's 40 per second. */
	void frames(int n) {
		// 25 ms a frame, so frames(75) idles 1875 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25L * n));
	}

	void toMenu() {
		// 50 frames (1.25 s) take the logo through loading to the menu, as the launch test checks.
		frames(50);
	}

	/** From the menu through the countdown into a running race. */
	void race() {
		toMenu();
		// The start button; 75 frames then cover the countdown into play.
		tap(0.63f, 0.8f);
		frames(75);
	}

	/** Touches and lifts at world (wx, wy), mapped to the display's pixels. */
	void tap(float wx, float wy) {
		// World -1..1 maps to pixels with y flipped: (0.63, 0.8) on a 480 x 800 display gives
		// (391.2, 80).
		float x = (wx + 1) / 2 * GameUtils.ScreenWidth, y = (1 - wy) / 2 * GameUtils.ScreenHeight;
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Runs what the touches posted before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void back() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tilt(float sideways) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {0, sideways, 9.8f}).build());
	}

	/** Puts a boat just ahead of the player's, so the next frames hit it. */
	void hit() {
		mGR.mOppBoat[0].Set(mGR.mBoat.x, mGR.mBoat.y + 0.5f, 1, 0.379f);
	}

	ShadowSoundPool sounds() {
		return shadowOf(GameUtils.mSoundPool);
	}
}

/*
 * Builds and runs the game's OpenGL scene on a Rajawali renderer. It loads 3D models from raw
 * resources and textured 2D planes from assets, adds them to the scene, then resets and respawns
 * the race objects. Frame drawing and touches are passed to the Group in root, and the
 * accelerometer sets the player's sideways speed. addRenderChild, setVisible and GameReset use the
 * fields filled by LoadMd2Obj, Load2dTexture and LoadBitmap without null checks, so those loaders
 * must run first. Coin counts and text are painted on short-lived threads into bitmaps that are
 * then re-uploaded through the texture manager.
 */
package com.brirotra.games.waterboatracing3d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import rajawali.Object3D;
import rajawali.lights.DirectionalLight;
import rajawali.materials.Material;
import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.methods.SpecularMethod;
import rajawali.materials.textures.ATexture;
import rajawali.materials.textures.AlphaMapTexture;
import rajawali.materials.textures.Texture;
import rajawali.math.vector.Vector3;
import rajawali.parser.Loader3DSMax;
import rajawali.parser.LoaderMD2;
import rajawali.primitives.Plane;
import rajawali.renderer.RajawaliRenderer;

@SuppressLint({ "ClickableViewAccessibility", "NewApi" })
public class HTTRenderer extends RajawaliRenderer implements View.OnTouchListener, SensorEventListener 
{
	// Static, so it holds the context of the most recently built renderer for any code that
	// reaches it through the class.
	public static Context mContext;

	// The model holders here and on the next lines are created by LoadMd2Obj and stay null until
	// it runs.
	DirectionalLight mLight;Player mBoat;Coin mCoin[];
	Object3D mWatermd2[], mWaterTransmd2[];
	WaterAnim mWaterAni[], mOppWaterAni[];
	Opponent mOppBoat[];
	WaterObject mStone, mFish, mBanner, mTube[];

	// The canvas and paint for this 128 by 128 bitmap are created lazily by the first DrawFont
	// call; the big-font set below works the same way through DrawBigFont.
	AlphaMapTexture mFontTexture;	Plane mFontPlane;Bitmap mFontBitmap;Canvas mCanvas;Paint mPaint;

	AlphaMapTexture mBigFontTexture;	Plane mBigFontPlane;Bitmap mBigFontBitmap;Canvas mBigFontCanvas;Paint  mBigFontPaint;
	
	// Except for the logo, which initScene creates, these planes are built by Load2dTexture
	// through addPlan, so each starts hidden and is null if its asset failed to load.
	Plane mTex_Sky, mTex_BackBg, mTex_Logo, mTex_Splash, mTex_hscorebg, mTex_gameoverpause, mTex_SocialBtn, mTex_SideBox, mTex_ScoreTxt, mTex_Play, mTex_AChieve, mTex_AbtUs, mTex_Help, mTex_Board;
	Plane mTex_scorebt, mTex_RateUs,mTex_help, mTex_about, mTex_more, mTex_StartGame, mTex_Setting, mTex_AbtIcn;
	Plane mTex_Icn[], mTex_IcnSel, mTex_Google, mTex_Twiter,mTex_FaceBook, mTex_Music[], mTex_H2P, mTex_Sound[], mTex_SoundIcn[];
	Plane mTex_Leader, mTex_BackIcn, mTex_Box, mTex_GoverTxt, mTex_PauseTxt,mTex_Retry, mTex_Menu, mTex_ScoreBox, mTex_ScoreBox1;
	Plane mTex_DeSel[], mTex_SelBtn;
	Plane mTex_Pause;
	WaterAnim mDrop[];

	// Receives every frame's Draw call and every touch, and positions planes through DrawTexture.
	Group root;

	SensorManager mSensorManager;
	public static Advertisement advertisement;
	public static Start mStart;
	boolean isAchieve[] = new boolean[5];
	
	// isChildAdd becomes true only at the end of addRenderChild.
	boolean is3dLoad,is2dLoad, isChildAdd;

	public HTTRenderer(Context context)
	{
		super(context);
		mContext = context;
		// The cast requires the context to be a Start activity; any other context throws
		// ClassCastException here.
		mStart = (Start)mContext;

		// The service is fetched through Start's static context, not the constructor argument, so
		// that static must already be set when the renderer is built.
		mSensorManager = (SensorManager) Start.mContext.getSystemService(Context.SENSOR_SERVICE);
		// Readings can arrive as soon as this returns, before any model exists, which is why
		// onSensorChanged checks mBoat for null.
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);

		advertisement = new Advertisement();

		root = new Group(this);
	}

	// Prepares two blank alpha-mapped planes, one 1 by 1 unit and one 2 by 2, whose bitmaps
	// DrawFont and DrawBigFont later repaint with text.
	void LoadBitmap()
	{
		Material material = new Material();		
		material.enableLighting(true);
		material.setDiffuseMethod(new DiffuseMethod.Lambert());
		mFontBitmap = Bitmap.createBitmap(128, 128,Bitmap.Config.ARGB_8888);
		mFontTexture = new AlphaMapTexture("FontTexture", mFontBitmap);
		// A texture exception is only printed, and the material is then used without this texture.
		try {
			material.addTexture(mFontTexture);
		} catch (ATexture.TextureException e)
		{e.printStackTrace();}

		// Full colour influence lets the plane's own colour, set to white in DrawFont, show
		// through the alpha map.
		material.setColorInfluence(1.0f);
		mFontPlane = new Plane(1f, 1f, 1, 1);
		mFontPlane.setMaterial(material);
		mFontPlane.setDoubleSided(true);
		mFontPlane.setTransparent(true);
		// The 180-degree turn about Y matches the rotation addPlan gives every other plane.
		mFontPlane.setRotation(0, 180, 0);
		/////////////big Font//////	
		material = new Material();		
		material.enableLighting(true);
		material.setDiffuseMethod(new DiffuseMethod.Lambert());
		mBigFontBitmap = Bitmap.createBitmap(128, 128,Bitmap.Config.ARGB_8888);
		mBigFontTexture = new AlphaMapTexture("BigFont", mBigFontBitmap);
		try {
			material.addTexture(mBigFontTexture);
		} catch (ATexture.TextureException e){ e.printStackTrace(); }

		material.setColorInfluence(1.0f);
		mBigFontPlane = new Plane(2f, 2f, 1, 1);
		mBigFontPlane.setMaterial(material);
		mBigFontPlane.setDoubleSided(true);
		mBigFontPlane.setTransparent(true);
		mBigFontPlane.setRotation(0, 180, 0);

	} 

	@SuppressLint("NewApi")
	@Override
	protected void initScene() 
	{
		try {
			mSurfaceView.setOnTouchListener(this);
			getCurrentScene().setBackgroundColor(0,0,0,1.0f);
			if (mTex_Logo == null) 
			{
				mTex_Logo = addPlan("logo", "logo.png");	
				getCurrentScene().addChild(mTex_Logo);			
			}
			GameUtils.GameScreen = GameUtils.GAMELOGO;
			// Restarting the counter at zero gives the logo screen a fresh time base in root.
			root.Counter = 0;
			setFrameRate(40);	
			GameUtils.loadSound(mContext);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDrawFrame(GL10 glUnused)
	{
		// resumeCounter starts at 50, so the first frame raises it to 51 and draws. If it is set
		// to 0, root.Draw is held back until the 51st frame after that.
		super.onDrawFrame(glUnused);resumeCounter++;if (resumeCounter > 50) { root.Draw();}
	}

	void addRenderChild()
	{
		for (int i = 0; i < mWatermd2.length; i++) getCurrentScene().addChild(mWatermd2[i]);
		getCurrentScene().addChild(mStone.mD2);
		getCurrentScene().addChild(mFish.mD2);
		for (int i = 0; i < mWaterTransmd2.length; i++) getCurrentScene().addChild(mWaterTransmd2[i]);
		for (int i = 0; i < mWaterAni.length; i++) getCurrentScene().addChild(mWaterAni[i].mImg);
		for (int i = 0; i < mOppWaterAni.length; i++)
			for (int j = 0; j < mOppWaterAni[i].mImgOppAni.length; j++) getCurrentScene().addChild(mOppWaterAni[i].mImgOppAni[j]);
		for (int i = 0; i < mOppBoat.length; i++) getCurrentScene().addChild(mOppBoat[i].mOBoatmD2);
		getCurrentScene().addChild(mBoat.mBoatmD2);
		for (int i = 0; i < mTube.length; i++) getCurrentScene().addChild(mTube[i].mD2);
		getCurrentScene().addChild(mBanner.mD2);
		for (int i = 0; i < mCoin.length; i++) getCurrentScene().addChild(mCoin[i].mD2);

		getCurrentScene().addChild(mTex_Sky);
		getCurrentScene().addChild(mTex_BackBg);
		getCurrentScene().addChild(mTex_Splash);
		getCurrentScene().addChild(mTex_hscorebg);
		getCurrentScene().addChild(mTex_gameoverpause);
		getCurrentScene().addChild(mTex_Board);
		// New button planes are built here and stored over the ones from Load2dTexture, so only
		// these new planes join the scene.
		for (int i = 0; i < mTex_DeSel.length; i++)
		{
			mTex_DeSel[i] = addPlan("btn"+i,"ui/btn.png");
			getCurrentScene().addChild(mTex_DeSel[i]);
		}
		getCurrentScene().addChild(mTex_SelBtn);
		getCurrentScene().addChild(mTex_StartGame);
		getCurrentScene().addChild(mTex_scorebt);
		getCurrentScene().addChild(mTex_RateUs);
		getCurrentScene().addChild(mTex_help);
		getCurrentScene().addChild(mTex_about);
		getCurrentScene().addChild(mTex_more);
		getCurrentScene().addChild(mTex_Setting);
		getCurrentScene().addChild(mTex_SocialBtn);
		getCurrentScene().addChild(mTex_SideBox);
		for (int i = 0; i < mTex_Icn.length; i++) getCurrentScene().addChild(mTex_Icn[i]);
		getCurrentScene().addChild(mTex_IcnSel);
		getCurrentScene().addChild(mTex_AbtIcn);
		getCurrentScene().addChild(mTex_AChieve);
		getCurrentScene().addChild(mTex_Leader);
		getCurrentScene().addChild(mTex_Music[0]);
		getCurrentScene().addChild(mTex_Music[1]);
		getCurrentScene().addChild(mTex_BackIcn);
		getCurrentScene().addChild(mTex_H2P);
		getCurrentScene().addChild(mTex_SoundIcn[0]);
		getCurrentScene().addChild(mTex_SoundIcn[1]);
		getCurrentScene().addChild(mTex_Sound[0]);
		getCurrentScene().addChild(mTex_Sound[1]);
		getCurrentScene().addChild(mTex_FaceBook);
		getCurrentScene().addChild(mTex_Google);
		getCurrentScene().addChild(mTex_Twiter);
		getCurrentScene().addChild(mTex_Box);
		getCurrentScene().addChild(mTex_GoverTxt);
		getCurrentScene().addChild(mTex_PauseTxt);
		getCurrentScene().addChild(mTex_Retry);
		getCurrentScene().addChild(mTex_Menu);
		getCurrentScene().addChild(mTex_ScoreBox);
		getCurrentScene().addChild(mTex_ScoreBox1);
		getCurrentScene().addChild(mTex_ScoreTxt);
		getCurrentScene().addChild(mTex_Play);
		getCurrentScene().addChild(mTex_AbtUs);
		getCurrentScene().addChild(mTex_Help);
		getCurrentScene().addChild(mFontPlane);
		getCurrentScene().addChild(mBigFontPlane);
		for (int i = 0; i < mDrop.length; i++) getCurrentScene().addChild(mDrop[i].mImg);
		getCurrentScene().addChild(mTex_Pause);
		isChildAdd = true;
		// Asks the VM to collect the garbage left by loading; the request is only a hint.
		Runtime.getRuntime().gc();
	}

	void setVisible(boolean isVisible)
	{
		mTex_Logo.setVisible(isVisible);
		mTex_Splash.setVisible(isVisible);
		mTex_hscorebg.setVisible(isVisible);
		mTex_gameoverpause.setVisible(isVisible);

		mTex_SelBtn.setVisible(isVisible);
		for (int i = 0; i < mTex_DeSel.length; i++) mTex_DeSel[i].setVisible(isVisible);		
		mTex_StartGame.setVisible(isVisible);
		mTex_scorebt.setVisible(isVisible);mTex_RateUs.setVisible(isVisible);mTex_help.setVisible(isVisible);
		mTex_about.setVisible(isVisible);mTex_more.setVisible(isVisible);mTex_Setting.setVisible(isVisible);
		mTex_AbtIcn.setVisible(isVisible);mTex_AChieve.setVisible(isVisible);mTex_Leader.setVisible(isVisible);
		for (int i = 0; i < mTex_Music.length; i++) mTex_Music[i].setVisible(isVisible);		
		mTex_Board.setVisible(isVisible);
		for (int i = 0; i < mTex_Icn.length; i++) mTex_Icn[i].setVisible(isVisible);
		mTex_IcnSel.setVisible(isVisible);mTex_BackIcn.setVisible(isVisible);mTex_H2P.setVisible(isVisible);
		for (int i = 0; i < mTex_Sound.length; i++) mTex_Sound[i].setVisible(isVisible);

		mTex_SocialBtn.setVisible(isVisible);mTex_FaceBook.setVisible(isVisible);mTex_Google.setVisible(isVisible);mTex_Twiter.setVisible(isVisible);
		mTex_Box.setVisible(isVisible);mTex_GoverTxt.setVisible(isVisible);mTex_PauseTxt.setVisible(isVisible);		
		// The loop bound comes from mTex_Sound, which works because both sound arrays are built
		// with two entries.
		for (int i = 0; i < mTex_Sound.length; i++) mTex_SoundIcn[i].setVisible(isVisible);		
		mTex_Retry.setVisible(isVisible);mTex_Menu.setVisible(isVisible);
		mTex_ScoreBox.setVisible(isVisible);mTex_ScoreBox1.setVisible(isVisible);mTex_ScoreTxt.setVisible(isVisible);
		mTex_SideBox.setVisible(isVisible);mTex_Play.setVisible(isVisible);

		mTex_Sky.setVisible(isVisible);
		mTex_BackBg.setVisible(isVisible);		
		mTex_AbtUs.setVisible(isVisible);
		mTex_Help.setVisible(isVisible);		
		mBoat.mBoatmD2.setVisible(isVisible);	
		mStone.mD2.setVisible(isVisible);	
		mFish.mD2.setVisible(isVisible);	
		for (int i = 0; i < mTube.length; i++) mTube[i].mD2.setVisible(isVisible);
		for (int i = 0; i < mOppBoat.length; i++) mOppBoat[i].mOBoatmD2.setVisible(isVisible);		
		for (int i = 0; i < mCoin.length; i++) mCoin[i].mD2.setVisible(isVisible);                                                                         
		for (int i = 0; i < mWaterAni.length; i++)	mWaterAni[i].mImg.setVisible(isVisible);      
		for (int i = 0; i < mOppWaterAni.length; i++)
			for (int j = 0; j < mOppWaterAni[i].mImgOppAni.length; j++) mOppWaterAni[i].mImgOppAni[j].setVisible(isVisible);                                                                       
		mFontPlane.setVisible(isVisible);
		// Indexing mWaterTransmd2 with mWatermd2's length relies on LoadMd2Obj giving both arrays
		// two entries.
		for (int i = 0; i < mWatermd2.length; i++)	
		{
			mWatermd2[i].setVisible(isVisible);
			mWaterTransmd2[i].setVisible(isVisible);
		}
		for (int i = 0; i < mDrop.length; i++)	mDrop[i].mImg.setVisible(isVisible);		
		mTex_Pause.setVisible(isVisible);		
		mBigFontPlane.setVisible(isVisible);
	}
	
	// Posts the interstitial request to a Handler so it can be triggered from any thread,
	// including the GL thread.
	public class Advertisement 
	{
		/**
		 * The no-argument Handler binds to the looper of the thread that builds the renderer, and
		 * showAds runs on that thread.
		 */
		private final Handler adsHandler = new android.os.Handler();
		final Runnable showAdsRunnable = new Runnable() {public void run() {showAds();}}; 

		public void showAdvertisement() 
		{
			adsHandler.post(showAdsRunnable);
		}

		private void showAds()
		{
			mStart.loadAdInterstitial();
		}
	}

	Bitmap LoadImgfromAsset(String path) 
	{
		Bitmap bitmap = null; 
		try (InputStream in = mContext.getAssets().open(path))
		{
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) 
		{
			System.out.println("["+path+"]   !!!!!!!!!!!!!!!!!!!!!~~~~~~~~~~~~~!!!!!!!!!!!!!!!!!!!!!!!!!"+e.getMessage());	
		}		
		return bitmap;
	}

	// GameReset restores the generator settings on this line to these defaults.
	int mNoCrossBoat;int mCountDown;int mGenTime = 150; int mGenSpeed = 3; int mGenDelay = 60;	public boolean mShouldUpdateBitmap;
	int mCoinCnt = 0,mBannerCnt=0, mFishCnt=0, mCrashCnt=0, mStoneCnt=0, mOppGenCnt = 0;int mTotalCoin;

	int mSel = 0;

	void GameReset()
	{
		mNoCrossBoat = 0;mCountDown = 0;root.Counter = 0;mGenTime = 150; mGenSpeed = 3; mGenDelay = 60;
		mCoinCnt =0; mBannerCnt=0; mFishCnt=0; mStoneCnt=0; mCrashCnt=0; mOppGenCnt = 0;

		for (int i = 0; i < mOppBoat.length; i++)	mOppBoat[i].ResetOpp();

		for (int i = 0; i < mWatermd2.length; i++)
		{
			mWatermd2[i].setVisible(false);
			mWatermd2[i].setScale(.25f, .15f, 0);
			// The two water tiles sit 41.39 apart, at y = 3.79 and y = 45.18.
			mWatermd2[i].setPosition(0,((3.790f)+(i*41.390f)),0);			
		}

		for (int i = 0; i < mWaterTransmd2.length; i++)
		{
			mWaterTransmd2[i].setVisible(false);
			mWaterTransmd2[i].setScale(1.2f, 0.739f, 0);
			// The transparent overlays start at y = -0.1 and y = 36.85, raised 1.1 in z above the
			// water.
			mWaterTransmd2[i].setPosition(0,(-0.1f)+(i*36.95),1.100f);
		}

		for (int i = 0; i < mWaterAni.length; i++)	mWaterAni[i].Set(100, 100, 0, 0, 0);
		for (int i = 0; i < mOppWaterAni.length; i++) mOppWaterAni[i].SetOppAni(100, 100, 0, 0, 0);

		mBoat.Set(0, 6, 0, 0.379f);		
		// Only the first three opponents get a start slot, at x = -4.5, 0 and 4.5. Row i lies at
		// 35 plus i times a random step from randomRangeInt(4, 7), so i = 2 with a step of 5 gives
		// y = 45. The rest keep the state ResetOpp left.
		for (int i = 0; i < 3; i++)	mOppBoat[i].Set((-4.50f) + (i*4.50f), 35+(i*GameUtils.randomRangeInt(4, 7)), 1.0f, .379f);	
		// The three tubes sit 21.59 apart, at y = 3.69, 25.28 and 46.87, with z = 9.
		for (int i = 0; i < mTube.length; i++) mTube[i].Set(0, (3.690f)+(i*21.590f), 9, .210f);

		for (int i = 0; i < mCoin.length; i++)
		{			
			// Java's % keeps the sign of nextInt(), so t lies between -69 and 69 whichever branch
			// runs. t = 40 places a coin at x = 2.2, and the coins sit 6 apart from y = 50 to y =
			// 92.
			int t = (GameUtils.mRand.nextBoolean() ? GameUtils.mRand.nextInt() % 70 : -GameUtils.mRand.nextInt() % 70);
			mCoin[i].Set(t*.055f, 50+(i*6), 0.290f, 0.210f);
		}

		mStone.Set(100, 100, 0.690f, 0.140f);
		mFish.Set(100, 100, 1.590f, 0.140f);
		mBanner.SetBanner(100, 100, 0.049f,.25f, 0.140f, 0.089f);

		mTex_Sky.setLookAt(0,.69f,0);
		mTex_Sky.setPosition(0,0,7.2f);
		mTex_Sky.setScale(1.349f,.719f,1);		

		mTex_BackBg.setLookAt(0,1.739f,0);
		mTex_BackBg.setPosition(0,0,6.969f);
		mTex_BackBg.setScale(1.169f,.631f,1);

		for (int i = 0; i < mDrop.length; i++)	mDrop[i].SetDrop(100, 100, 0);

		Runtime.getRuntime().gc(); 
	}	


	void CreateBoat()
	{
		int t = 2 + GameUtils.randomRangeInt(0, 3);
		for (int i = 0; i < t; i++) 
		{
			CreateNew();
		};
	}

	void CreateNew()
	{
		for (int i = 0; i < mOppBoat.length; i++)
		{			
			if ( mOppBoat[i].y < 3.0f)
			{								
				mOppBoat[i].Set(0.055f*(GameUtils.mRand.nextBoolean() ? GameUtils.mRand.nextInt() % 80 : -GameUtils.mRand.nextInt() % 80), FindBig()+GameUtils.randomRangeInt(4, 7), 1, 0.379f);

				// Each reused boat counts toward the next stone (more than 10), fish (more than
				// 15) and banner (more than 20).
				mStoneCnt++;mFishCnt++;mBannerCnt++;

				// A spawn also needs the object parked at exactly (100, 100). The counter keeps
				// rising until then, so the object appears on the first reuse after it is parked
				// again. It is placed 2 units ahead of the boat just moved.
				if ((mStoneCnt > 10) && (mStone.x == 100) && (mStone.y == 100)) 
				{
					mStone.Set(0.05f*(GameUtils.mRand.nextBoolean() ? GameUtils.mRand.nextInt() % 40 : -GameUtils.mRand.nextInt() % 40), mOppBoat[i].y + 2, 0.690f, 0.140f);					
					mStoneCnt = 0;
				}

				if ((mFishCnt > 15) && (mFish.x == 100) && (mFish.y == 100)) 
				{
					mFish.Set(0.05f*(GameUtils.mRand.nextBoolean() ? GameUtils.mRand.nextInt() % 40 : -GameUtils.mRand.nextInt() % 40), mOppBoat[i].y + 2, 1.590f, 0.140f);
					mFishCnt = 0;
				}

				if ((mBannerCnt > 20) && (mBanner.x == 100) && (mBanner.y == 100)) 
				{
					mBanner.SetBanner(0, mOppBoat[i].y + 2, 0.049f,.25f, 0.140f, 0.089f);
					mBannerCnt = 0;
				}
				// The break limits each call to one boat.
				break;
			}
		}
	}

	float FindBig()
	{
		float t = 40;
		for (int i = 0; i < mOppBoat.length; i++)	
		{			
			if (( mOppBoat[i].y  > t) && (mOppBoat[i].y  < 100)) t  = mOppBoat[i].y ; 
		}
		return t;
	}



	// The digits are rendered to the bitmap on a new background thread while the plane is placed
	// at once on the calling thread, so the plane may show the previous count for a frame. Text is
	// drawn at 16 pixels during play and at 24 otherwise.
	public void DrawFont(float x,float y, float z, boolean isAddZ) 
	{new Thread(new Runnable() {public void run() {synchronized (mFontBitmap) {
		// The canvas and paint are created inside the lock, so two concurrent first calls cannot
		// both build them.
		if(mCanvas==null)
		{
			mCanvas = new Canvas(mFontBitmap);
			mPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setColor(-5);
			mPaint.setTextSize(24);
		}
		if (GameUtils.GameScreen == GameUtils.GAMEPLAY) 
		{
			mPaint.setTextSize(16);
		}
		else 
		{
			mPaint.setTextSize(24);
		}	
		// Clearing to transparent with CLEAR mode wipes the old digits; without it, each new count
		// would be drawn over the last.
		mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		// The text is always the current coin count, drawn with its baseline at (22, 22), whatever
		// the caller's position arguments are.
		mCanvas.drawText(String.valueOf(mCoinCnt),22,22, mPaint);   
		mFontTexture.setBitmap(mFontBitmap);
		// replaceTexture re-uploads the repainted bitmap so the GPU copy matches it.
		mTextureManager.replaceTexture(mFontTexture);
		}}
		}).start();		
		mFontPlane.setColor(new Vector3(1, 1, 1));
		// Placement uses the caller's coordinates and does not wait for the background paint.
		root.DrawTexture(mFontPlane, x, y, z, isAddZ);

	}

	public void DrawBigFont(final String txt, float x,float y, float z,boolean isAddZ) 
	{new Thread(new Runnable() {public void run() {synchronized (mBigFontBitmap) {
		if(mBigFontCanvas==null)
		{
			mBigFontCanvas = new Canvas(mBigFontBitmap);
			mBigFontPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
			mBigFontPaint.setColor(-5);
			mBigFontPaint.setTextSize(40);
		}		
		mBigFontCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);	
		mBigFontPaint.setTextAlign(Paint.Align.CENTER);
		mBigFontCanvas.drawText(txt,65,83,mBigFontPaint);
		mBigFontCanvas.setBitmap(mBigFontBitmap);
		// The upload runs under the bitmap's lock, so a concurrent call cannot clear the bitmap
		// halfway through.
		mTextureManager.replaceTexture(mBigFontTexture);
		}}
		}).start();		
		mBigFontPlane.setColor(new Vector3(1, 1, 1));
		root.DrawTexture(mBigFontPlane, x, y, z, isAddZ);
	}

	void SetLight()
	{
	}

	void Load2dTexture()
	{	

		mTex_Splash = addPlan("splash", "ui/splash.png");

		mTex_hscorebg = addPlan("hscore", "ui/highscorebg.png");  
		mTex_gameoverpause = addPlan("gameoverpause", "ui/gameover_font.jpg");

		mTex_Board = addPlan("setting_board", "ui/setting_board.png");
		mTex_DeSel = new Plane[2];
		for (int i = 0; i < mTex_DeSel.length; i++) 	mTex_DeSel[i] = addPlan("btn"+i,"ui/btn.png");
		mTex_SelBtn = addPlan("btn_hover","ui/btn_hover.png");
		mTex_StartGame = addPlan("start_game", "ui/start_game.png");
		mTex_scorebt = addPlan("mTex_scorebt","ui/score_bt.png");
		mTex_RateUs = addPlan("soundon_off", "ui/rate_us_bt.png");
		mTex_help = addPlan("help","ui/help_bt.png");
		mTex_about = addPlan("about","ui/about_us_bt.png");
		mTex_more = addPlan("more","ui/more_bt.png");
		mTex_Setting = addPlan("seting","ui/seting.png");


		mTex_Sky = addPlan("sky", "sky.png");	
		mTex_BackBg = addPlan("back_bg", "back_bg.png");

		mTex_Icn = new Plane[5];
		mTex_SocialBtn = addPlan("social_btn_box","ui/social_btn_box.png");
		mTex_SideBox = addPlan("game_paused_box", "ui/game_paused_box.png");
		// The five icon planes share one texture name and image; only their positions differ.
		for (int i = 0; i < mTex_Icn.length; i++) mTex_Icn[i] = addPlan("icon_btn","ui/icon_btn.png");
		mTex_IcnSel = addPlan("icon_btn_Sel","ui/icon_btn_Sel.png");
		mTex_AbtIcn = addPlan("about_us","ui/about_us.png");
		mTex_AChieve = addPlan("achivment","ui/achivment.png");
		mTex_Leader = addPlan("leder_board","ui/leder_board.png");
		mTex_Music = new Plane[2]; 
		mTex_Music[0] = addPlan("music_on","ui/music_on.png");
		mTex_Music[1] = addPlan("music_off","ui/music_off.png");
		mTex_BackIcn = addPlan("backicon","ui/backicon.png");
		mTex_H2P = addPlan("how_to_play","ui/how_to_play.png");
		mTex_SoundIcn = new Plane[2];
		mTex_SoundIcn[0] = addPlan("sound_on_icn","ui/sound_on_icn.png");
		mTex_SoundIcn[1] = addPlan("sound_off_icon","ui/sound_off_icon.png");
		mTex_Sound = new Plane[2];
		mTex_Sound[0] = addPlan("sound_on","ui/sound_on.png");
		mTex_Sound[1] = addPlan("sound_off","ui/sound_off.png");
		mTex_FaceBook = addPlan("facebook", "ui/facebook.png");
		mTex_Google = addPlan("google","ui/google+.png");
		mTex_Twiter = addPlan("twiter","ui/twiter.png");
		mTex_Box = addPlan("gameovertextbox","ui/gameovertextbox.png");
		mTex_GoverTxt = addPlan("gameover_font","ui/gameover_font.png");
		mTex_PauseTxt = addPlan("game_paused_font","ui/game_paused_font.png");
		mTex_Retry = addPlan("retry","ui/retry.png");
		mTex_Menu = addPlan("retry","ui/menu_icon.png");
		mTex_ScoreBox = addPlan("score_box","ui/score_box.png");
		mTex_ScoreBox1 = addPlan("score_box","ui/score_box1.png");
		mTex_ScoreTxt = addPlan("score","ui/score.png");
		mTex_Play = addPlan("play","ui/play.png");

		mTex_AbtUs = addPlan("about_text","ui/about_text.png");
		mTex_Help = addPlan("help","ui/help.png");

		// Fifteen drops cycle through ten images by i % 10, so drop 13 uses drop/3.png; each plane
		// is scaled up six times.
		mDrop = new WaterAnim[15];
		for (int i = 0; i < mDrop.length; i++)
		{			
			mDrop[i] = new WaterAnim();
			mDrop[i].mImg = addPlan("drop"+i, "drop/"+i%10+".png");
			mDrop[i].mImg.setScale(6);
		}

		mTex_Pause = addPlan("paused","ui/paused.png");

		Runtime.getRuntime().gc(); 		
	}

	int resumeCounter =50; long startTime = System.currentTimeMillis();
	@SuppressLint("NewApi")
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if (mBoat != null)
		{	
			// Sideways speed is 0.05 times the device y-axis acceleration times the boat's mSpd. A
			// reading of 4 with mSpd 2 gives vx = 0.4, and tilting the other way reverses the
			// sign.
			mBoat.vx = 0.05f * event.values[1]*mBoat.mSpd;		
		}		
	}
	@SuppressLint("NewApi")
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{		
	}

	public static Plane addBitmap(String tex,Bitmap bm)
	{
		Plane s=null;
		try
		{
			Material mat = new Material();
			mat.enableLighting(true);
			mat.setDiffuseMethod(new DiffuseMethod.Lambert());
			mat.setSpecularMethod(new SpecularMethod.Phong());
			mat.addTexture(new Texture(tex, bm));
			mat.setColorInfluence(0);
			s = new Plane((float)bm.getWidth()/128,(float)bm.getHeight()/128, 1, 1);
			s.setMaterial(mat);
			s.setTransparent(true);		 		
			s.setVisible(false);
			s.setRotation(0, 180, 0);
		} catch (Exception ex) {}
		return s;
	}

	Plane addPlan(String tex, String filename) 
	{
		Plane s=null;
		try
		{
			Bitmap bm = LoadImgfromAsset(filename);
			
			if (!IsPowerOfTwo(bm.getWidth()) || !IsPowerOfTwo(bm.getHeight())) bm = ResizeToPowerOfTwo(bm);
					
			Material mat = new Material();
			mat.enableLighting(true);
			mat.setDiffuseMethod(new DiffuseMethod.Lambert());
			mat.setSpecularMethod(new SpecularMethod.Phong());
			mat.setColorInfluence(0);
			mat.addTexture(new Texture(tex, bm));
			// Zero colour influence leaves the plane's look to the texture alone.
			s = new Plane((float)bm.getWidth()/128, (float)bm.getHeight()/128, 1, 1);
			s.setMaterial(mat);
			s.setTransparent(true);		 		
			// Planes start hidden, and setVisible or the screen logic in root must show them.
			s.setVisible(false);
			s.setRotation(0, 180, 0);

		}
		catch (Exception ex){ s = null; } 	
		return s;
	}

	void LoadMd2Obj()
	{
		try
		{
			LoaderMD2 loadermd2;
			mWatermd2 = new Object3D[2];
			for (int i = 0; i < mWatermd2.length; i++)
			{
				loadermd2 = new LoaderMD2(mContext.getResources(), mTextureManager, R.raw.water);
				loadermd2.parse();
				mWatermd2[i] = loadermd2.getParsedAnimationObject();				
				mWatermd2[i].setBackSided(true);
			}

			mWaterTransmd2 = new Object3D[2];
			for (int i = 0; i < mWaterTransmd2.length; i++)
			{
				loadermd2 = new LoaderMD2(mContext.getResources(), mTextureManager, R.raw.water_trans);
				loadermd2.parse();
				mWaterTransmd2[i] = loadermd2.getParsedAnimationObject();
				mWaterTransmd2[i].setBackSided(true);
				mWaterTransmd2[i].setTransparent(true);
			}

			mWaterAni = new WaterAnim[6];
			// The player wakes are built with 0 and the opponent wakes below with 1. GameReset
			// then uses Set for the first kind and SetOppAni for the second.
			for (int i = 0; i < mWaterAni.length; i++) mWaterAni[i] = new WaterAnim(this, 0);	

			mOppWaterAni = new WaterAnim[8];
			for (int i = 0; i < mOppWaterAni.length; i++) mOppWaterAni[i] = new WaterAnim(this, 1);			

			mOppBoat = new Opponent[15];
			int[] BoatIdx={R.raw.player02,R.raw.player03,R.raw.player04,R.raw.player05};
			Material material;
			for (int i = 0; i < mOppBoat.length; i++)
			{		
				mOppBoat[i] = new Opponent();
				// Fifteen opponents cycle through four models and their matching textures, so boat
				// 6 uses player04 and opponent/2.png.
				Loader3DSMax loader = new Loader3DSMax(this,BoatIdx[i % BoatIdx.length]);
				loader.parse();
				material = new Material();
				material.addTexture(new Texture("Oppo" + i, LoadImgfromAsset("opponent/"+i % BoatIdx.length+".png")));
				mOppBoat[i].mOBoatmD2 = loader.getParsedObject();
				mOppBoat[i].mOBoatmD2.setMaterial(material);
				mOppBoat[i].mOBoatmD2.setColor(0);				
				// The loader is cleared once its object is taken, since each iteration builds a
				// new loader.
				loader.clear();
			}

			mTube = new WaterObject[3];
			for (int i = 0; i < mTube.length; i++) 
			{
				mTube[i] = new WaterObject();
				loadermd2 = new LoaderMD2(mContext.getResources(), mTextureManager, R.raw.tube);
				loadermd2.parse();
				mTube[i].mD2 = loadermd2.getParsedAnimationObject();
				mTube[i].mD2.setBackSided(true);			
			}

			loadermd2 = new LoaderMD2(mContext.getResources(), mTextureManager, R.raw.ston);
			loadermd2.parse();
			mStone = new WaterObject();
			mStone.mD2 = loadermd2.getParsedAnimationObject();
			mStone.mD2.setBackSided(true);

			mFish = new WaterObject();
			loadermd2 = new LoaderMD2(mContext.getResources(), mTextureManager, R.raw.fish);
			loadermd2.parse();
			mFish.mD2 = loadermd2.getParsedAnimationObject();
			mFish.mD2.setBackSided(true);

			mBanner = new WaterObject();
			loadermd2 = new LoaderMD2(mContext.getResources(), mTextureManager, R.raw.banner);
			loadermd2.parse();
			mBanner.mD2 = loadermd2.getParsedAnimationObject();
			mBanner.mD2.setBackSided(true);

			mBoat = new Player();
			Loader3DSMax loader = new Loader3DSMax(this, R.raw.player01);
			loader.parse();
			material = new Material();
			material.addTexture(new Texture("Player", LoadImgfromAsset("player01.png")));
			mBoat.mBoatmD2 = loader.getParsedObject();
			mBoat.mBoatmD2.setMaterial(material);
			mBoat.mBoatmD2.setColor(0);
			loader.clear();

			mCoin = new Coin[8];
			for (int i = 0; i < mCoin.length; i++)
			{			
				mCoin[i] = new Coin();
				loader = new Loader3DSMax(this, R.raw.coin);
				loader.parse();
				material = new Material();
				// Each coin has its own texture name even though all of them load coin.png.
				material.addTexture(new Texture("Coin"+i, LoadImgfromAsset("coin.png")));
				mCoin[i].mD2 = loader.getParsedObject();
				mCoin[i].mD2.setMaterial(material);
				mCoin[i].mD2.setColor(0);				
				loader.clear();
			}		
		}
		catch (Exception e) 
		{
			System.out.println(e);
		}
	}	

	boolean IsPowerOfTwo(int x)
	{return (x & (x - 1)) == 0;}

	// Returns a scaled copy whose sides are the next powers of two, found by NextPowerOfTwo; the
	// aspect ratio can change because each axis scales on its own, so 100x60 scales by 1.28
	// across and about 1.07 down.
	Bitmap ResizeToPowerOfTwo(Bitmap sourceBitmap)
	{
		Bitmap resizedImg;
		int resizedW,resizedH,fitBitmapWidth=sourceBitmap.getWidth(),fitBitmapHeight=sourceBitmap.getHeight();

		resizedW = NextPowerOfTwo(fitBitmapWidth);
		resizedH = NextPowerOfTwo(fitBitmapHeight);

		float scaleWidth = ((float) resizedW) / fitBitmapWidth;
		float scaleHeight = ((float) resizedH) / fitBitmapHeight;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postRotate(0);

		// Scales the whole source through the matrix, with filtering on for smoother resampling.
		resizedImg = Bitmap.createBitmap(sourceBitmap, 0, 0, fitBitmapWidth, fitBitmapHeight, matrix, true);

		Log.d("resizeImg========", "newWidth [" + resizedW
				+ "] newHeight [" + resizedH + "]");
		return resizedImg;
	}

	// Rounds up to the next power of two
	int NextPowerOfTwo(int x)
	{
		// Decrementing first keeps exact powers unchanged, so 64 becomes 63 and comes back as 64.
		// For 100, the shifts 1, 2, 4, 8 and 16 copy the top bit of 99 into every lower bit,
		// giving 127, and adding 1 gives 128.
		x--;
		for (int i = 1; i < 32; i <<= 1)
			x = x | x >> i;
		return x + 1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		root.onTouch(v, event);
		// Returning true consumes the touch, so this listener keeps getting the later move and up
		// events of the same gesture.
		return true;
	}
}

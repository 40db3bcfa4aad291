/*
 * Drives each frame of the game's scene and its touch input. Draw is called once per frame and
 * dispatches on GameUtils.GameScreen to a draw routine that shows, hides, moves and scales Plane
 * sprites and models owned by the HTTRenderer held in mGR. During countdown and play, GameLogic
 * scrolls water, tubes, coins and obstacles by the boat speed, tests collisions, and runs the
 * crash sequence that leads to game over. onTouch passes each event to a handler for the current
 * screen; it sets mGR.mSel from hit tests in normalized coordinates and changes screens on
 * ACTION_UP. The frame counter Counter is shared by the logo delay, the countdown and speed-up
 * timing, and is reset on screen changes.
 */
package com.brirotra.games.waterboatracing3d;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import rajawali.primitives.Plane;

public class Group 
{
	/**
	 * String resource ids for the five achievements, in the same order as the isAchieve slots and
	 * the targets in UpdateAchie.
	 */
	int[] Achieve = {R.string.ACHIE01,R.string.ACHIE02,R.string.ACHIE03,R.string.ACHIE04,R.string.ACHIE05};
	/**
	 * Counter rises by one at the end of every Draw call and is set back to 0 when the menu
	 * appears, when a race starts from the menu and at game over. AdCount rises at each game over.
	 */
	int Counter = 0,AdCount,Counter2 = 0;
	HTTRenderer mGR;
	/**
	 * Screen zone under the finger, written by Handle on every touch and cleared to 0 on
	 * ACTION_UP; setting() reads it.
	 */
	int _keyCode = 0;
	/**
	 * Values that setting() changes in steps of 0.01.
	 */
	float sx,sy,sz = 0;
	
	public Group(HTTRenderer r) 
	{
		// Every drawable object and most game state are reached through this renderer, so it must
		// be fully constructed before Draw or onTouch runs.
		mGR = r;
	}
	//----------------------------------------------------------------Collision
	
	boolean CirCir(double posX1, double posY1, double rad1, double posX2, double posY2, double rad2)
	{
		// True only when the centre distance is strictly below the sum of the radii. Example:
		// centres (0,0) and (3,4) are 5 apart, so radii 2 and 3 give 5 < 5, which is false, and
		// touching circles do not count.
		float radius = (float) Math.sqrt( ((posX1 - posX2) * (posX1 - posX2)) + ((posY1 - posY2) * (posY1 - posY2)) );
		if (radius < rad1 + rad2) 
		{
			return true;
		} 
		else 
		{
			return false;
		}
	}
	
	/**
	 * w and h are half-extents. The point passes if it lies inside the rectangle grown by rad on
	 * every side, tested as a box, so corners are not rounded. Example from HandleGameplay: centre
	 * x 0.8, w 0.02 and rad 0.05 accept x from 0.73 to 0.87.
	 */
	boolean CircRectsOverlap(double centerX, double centerY, double w, double h, double pointX, double pointY, double rad)
	{
		if ((Math.abs(pointX - centerX) <= w + rad) && (Math.abs(pointY - centerY) <= h + rad)) 
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	//---------------------------------------------------------Draw Scene
	
	void Draw() 
	{
		// Each screen's draw routine gets true so its elements become visible. Screens that are
		// not drawn keep whatever visibility they had, which is why handlers hide everything with
		// mGR.setVisible(false) before switching.
		switch (GameUtils.GameScreen) 
		{
			case GameUtils.GAMELOGO:
				DrawTexture(mGR.mTex_Logo,0f,0f,0f,true);
				// Loading waits until Counter passes 5 so the logo is on screen before the
				// blocking texture and model loads. The is2dLoad and is3dLoad flags make each load
				// run only once.
				if (Counter > 5) 
				{
					if (!mGR.is2dLoad) 
					{
						mGR.Load2dTexture();
						mGR.LoadBitmap();
						mGR.is2dLoad = true;
					}
					if (!mGR.is3dLoad) 
					{
						mGR.LoadMd2Obj();
						mGR.GameReset();
						mGR.is3dLoad = true;
						// Adds the render children only when isChildAdd says they are not already
						// attached.
						if (!mGR.isChildAdd) 
						{
							mGR.addRenderChild();
						}
					}
					// The logo stays about 35 more frames after loading, then is hidden. Counter
					// is reset so the menu starts with fresh timing.
					if (Counter > 40) 
					{
						DrawTexture(mGR.mTex_Logo,0f,0f,0f,false);
						GameUtils.GameScreen = GameUtils.GAMEMENU;
						Counter = 0;
					}
				}
				break;
			case GameUtils.GAMEMENU:
				DrawMenu(true);
				break;
			case GameUtils.GAMEPLAY:
			case GameUtils.GAMECOUNTDOWN:
				DrawGamePlay(true);
				break;
			case GameUtils.GAMEPAUSE:
			case GameUtils.GAMEOVER:
				DrawOverPause(true);
				break;
			case GameUtils.GAMEACHI:
				DrawHSCore(true);
				break;
			case GameUtils.GAMEHELP:
			case GameUtils.GAMEABOUT:
				DrawHelpAbt(true);
				break;
				
		}
		Counter++;
	}
	
	void DrawDropAni(boolean t) 
	{
		// A drop whose x is between -100 and 100 is active and is updated every frame, but it is
		// only shown while y is between -2 and 40. Parked drops sit at x 100, which fails the
		// test, so they are hidden.
		for (int i = 0; i < mGR.mDrop.length; i++) 
		{
			if (mGR.mDrop[i].x < 100f && mGR.mDrop[i].x > -100f) 
			{
				if (mGR.mDrop[i].y < 40f && mGR.mDrop[i].y > -2f) 
				{
					DrawTexture(mGR.mDrop[i].mImg,mGR.mDrop[i].x, mGR.mDrop[i].y, mGR.mDrop[i].z, t);
				}
				mGR.mDrop[i].updateDrop();
			} 
			else 
			{
				DrawTexture(mGR.mDrop[i].mImg,mGR.mDrop[i].x, mGR.mDrop[i].y, mGR.mDrop[i].z, false);
			}
		}
	}
	
	void DrawGamePlay(boolean t) 
	{
		// The wake animations below are shown only while the boat moves and the animation's sx is
		// nonzero. Opponent wakes are shown only in GAMEPLAY, not during the countdown.
		DrawWaterBg(t);
		mGR.mBoat.DrawBoat(t);
		// A positive mCrashCnt means the crash sequence is running, so the player boat is spun
		// each frame.
		if(mGR.mCrashCnt>0){
			mGR.mBoat.PlayerRotate();
		}
		for (int i = 0; i < mGR.mWaterAni.length; i++) 
		{
			if(mGR.mBoat.mSpd > 0 && mGR.mWaterAni[i].sx!= 0){
				mGR.mWaterAni[i].DrawAni(t);
			}else{
				mGR.mWaterAni[i].DrawAni(false);
			}
		}
		for (int i = 0; i < mGR.mOppBoat.length; i++) 
		{
			mGR.mOppBoat[i].DrawBoat(t);
			DrawOppAni(i,GameUtils.GameScreen == GameUtils.GAMEPLAY ? t : false);
		}
		for (int i = 0; i < mGR.mTube.length; i++) 
		{
			mGR.mTube[i].DrawTube(t);
		}
		mGR.mStone.DrawObj(t);
		mGR.mFish.DrawObj(t);
		mGR.mFish.UpdateFish(0f);
		mGR.mBanner.DrawObj(t);

		for (int i = 0; i < mGR.mCoin.length; i++) 
		{
			mGR.mCoin[i].DrawCoin(t);
		}
//		------------------------------------------Draw Drop 
		DrawDropAni(t);
		
//		----------------score Box
		if(GameUtils.GameScreen ==GameUtils.GAMECOUNTDOWN){
			
			// The label index is mCountDown modulo 4, and mCountDown rises when Counter % 20 == 5.
			// With Counter and mCountDown starting at 0: "3" shows for frames 0 to 5, "2" until
			// 25, "1" until 45 and "GO" until 65. At frame 65 the count reaches 4 and play begins.
			String mCount[]={"3","2","1","GO"};
			mGR.mBigFontPlane.setLookAt(-0.49f, 5.339f, -2.699f);
			mGR.mBigFontPlane.setScale(1.339f, 1.579f, 0.579f);
			mGR.DrawBigFont(mCount[mGR.mCountDown % mCount.length], 0f, 0f, 5.9f, t);
			if(Counter % 20 == 5){
				GameUtils.countSound(HTTRenderer.mContext,R.drawable.count );
				mGR.mCountDown++;
				if(mGR.mCountDown > 3){
					GameUtils.GameScreen =GameUtils.GAMEPLAY;
					mGR.mBigFontPlane.setVisible(false);
					// Music and the engine loop restart only when background sound is switched on.
					if(GameUtils.SetBG){
					GameUtils.BGPlay(HTTRenderer.mContext,R.drawable.bg );
					GameUtils.boatSound(HTTRenderer.mContext, R.drawable.boat);
					}
					mGR.mCountDown = 0;
					for (int i = 0; i < mCount.length; i++) {
						mCount[i] = null;
					}
				}
			}
		}else{
		// Race HUD: score box, score label, score digits and the pause button. The highlight over
		// the pause button shows only while mSel is nonzero, which HandleGameplay sets while the
		// finger is on the button.
		mGR.mTex_ScoreBox1.setLookAt(-1.19f, 45.659f, -11.96f);
		DrawTextureS(mGR.mTex_ScoreBox1,-1.21f,0f,7.19f,1.31f, 0.57f, 0.59f,t);
		mGR.mTex_ScoreTxt.setLookAt(-1.831f, 45.8f, -14);
		DrawTextureS(mGR.mTex_ScoreTxt,-1.831f,0f,7.17f,0.56f, 0.89f, 0.83f,t);
		
		mGR.mFontPlane.setLookAt(-1.692f, 45.8f, -14);
		mGR.DrawFont(-1.832f, 0f, 6.661f, t);
		
		mGR.mTex_Icn[0].setLookAt(1.711f, 45.8f, -14);
		mGR.mTex_IcnSel.setLookAt(1.711f, 45.8f, -14);
		mGR.mTex_Pause.setLookAt(1.711f, 45.8f, -14);
		DrawTextureS(mGR.mTex_Icn[0],1.851f,0f,7.1f,0.80f, 1.259f, 0.80f,t);
		DrawTextureS(mGR.mTex_Pause,1.851f,0f,7.1f,0.79f, 0.61f, 0.709f,t);
		DrawTextureS(mGR.mTex_IcnSel,1.851f,0f,7.1f,0.80f, 1.259f, 0.80f,t?(mGR.mSel == 0? false:true):false);
		}
		
		// GameLogic also runs during the countdown, so the boat already speeds up and the world
		// already scrolls before "GO".
		if(GameUtils.GameScreen ==GameUtils.GAMECOUNTDOWN || GameUtils.GameScreen ==GameUtils.GAMEPLAY){
			GameLogic();
		}
	
	}
	
	void DrawHelpAbt(boolean t) 
	{
		// The splash and board always show. The about panel or the help panel is chosen by the
		// current screen.
		DrawTextureS(mGR.mTex_Splash,0f,0f,0f,0.739f,0.839f,0f,t);
		DrawTexture(mGR.mTex_Board,0.959f,-0.270f,0,t);
		DrawTexture(mGR.mTex_AbtUs,1.879f,0,0,t?GameUtils.GameScreen == GameUtils.GAMEABOUT? true:false:false);
		DrawTextureS(mGR.mTex_Help,0f,0,0,0.739f,0.839f,0f,t?GameUtils.GameScreen == GameUtils.GAMEHELP? true:false:false);
	}
	
	void DrawMenu(boolean t) 
	{
		DrawTextureS(mGR.mTex_Splash,0f,0f,0f,0.739f,0.839f,0f,t);
		// The menu buttons share x 1.889 and are stacked downward at steps of about 0.52.
		DrawTexture(mGR.mTex_StartGame,1.889f,1.300f,0,t);
		DrawTexture(mGR.mTex_RateUs,1.889f,0.780f,0,t);
		DrawTexture(mGR.mTex_help,1.889f,0.250f,0,t);
		DrawTexture(mGR.mTex_about,1.889f,-0.280f,0,t);
		DrawTexture(mGR.mTex_more,1.889f,-0.800f,0,t);
		
		DrawTexture(mGR.mTex_DeSel[1],0.990f,-1.309f,0,t);
		DrawTexture(mGR.mTex_Setting,0.990f,-1.309f,0,t);
	}
	
	void DrawOppAni(int i,boolean t){
		// Wraps the index to the wake array, then moves that wake to the opponent's position
		// before drawing it. The opponent's z is passed as SetOppWaterAni's s argument.
		i = i % mGR.mOppWaterAni.length;
		SetOppWaterAni(i, mGR.mOppBoat[i].x,mGR.mOppBoat[i].y,mGR.mOppBoat[i].z);
		mGR.mOppWaterAni[i].DrawOppAni(t);
	}
	
	void DrawOverPause(boolean t) {

		
		// Shared by the pause and game-over screens. The title, the icon in slot 3 (leaderboard or
		// play) and the music and sound icons each show one of two variants, chosen by GameScreen,
		// SetBG and setValue.
		DrawWaterBg(t);
		mGR.mTex_GoverTxt.setLookAt(0f, 12.5f,4.99f);
		DrawTexture(mGR.mTex_GoverTxt,0f,1.5f,6f,t?GameUtils.GameScreen == GameUtils.GAMEOVER? true:false:false);
		
		mGR.mTex_PauseTxt.setLookAt(0f, 12.5f,4.99f);
		DrawTexture(mGR.mTex_PauseTxt,0f,1.5f,6f,t?GameUtils.GameScreen == GameUtils.GAMEPAUSE? true:false:false);
		mGR.mTex_Icn[0].setLookAt(1.611f, 45.8f, -14);
		mGR.mTex_Music[0].setLookAt(1.611f, 45.8f, -14);
		mGR.mTex_Music[1].setLookAt(1.611f, 45.8f, -14);
		DrawTextureS(mGR.mTex_Icn[0],1.751f,0f,7.1f,0.80f, 1.259f, 0.80f,t);
		DrawTextureS(mGR.mTex_Music[0],1.751f,0f,7.1f,0.80f, 1.259f, 0.890f,t?(GameUtils.SetBG? true:false):false);
		DrawTextureS(mGR.mTex_Music[1],1.751f,0f,7.1f,0.80f, 1.259f, 0.890f,t?(GameUtils.SetBG? false:true):false);
		mGR.mTex_Icn[1].setLookAt(1.29f, 45.8f, -14);
		mGR.mTex_SoundIcn[0].setLookAt(1.66f, 2.5f, 0.93f);
		mGR.mTex_SoundIcn[1].setLookAt(1.66f, 2.5f, 0.93f);
		DrawTextureS(mGR.mTex_Icn[1],1.749f,0f,4.39f,1.089f, 0.72f, 1.9f,t);
		DrawTextureS(mGR.mTex_SoundIcn[0],1.749f,0f,4.39f,1.089f, 0.72f, 1.9f,t?(GameUtils.setValue? true:false):false);
		DrawTextureS(mGR.mTex_SoundIcn[1],1.749f,0f,4.39f,1.089f, 0.72f, 1.9f,t?(GameUtils.setValue? false:true):false);
		mGR.mTex_SideBox.setLookAt(0.75f, 19.78f, -4.110f);
		DrawTextureS(mGR.mTex_SideBox,0.75f,-0.200f,4.849f,1.11f,0.910f,1.059f,t);
		mGR.mTex_Icn[2].setLookAt(0.959, 2.539f, 0.461f);
		mGR.mTex_Retry.setLookAt(0.959f, 2.539f, 0.461f);
		DrawTextureS(mGR.mTex_Icn[2],1.010f,0f,4.39f,1.158f,0.700f,1.878f,t);
		DrawTextureS(mGR.mTex_Retry,1.010f,0f,4.39f,1.158f,0.700f,1.878f,t);
		mGR.mTex_Icn[3].setLookAt(1.709f, 2.01f, 0.800f);
		mGR.mTex_Leader.setLookAt(1.66f, 2.5f, 0.93f);
		mGR.mTex_Play.setLookAt(1.709f, 2.01f, 0.800f);
		DrawTextureS(mGR.mTex_Icn[3],1.749f,0f,4.39f,1.089f, 0.72f, 1.9f,t);
		DrawTextureS(mGR.mTex_Leader,1.749f,0f,4.39f,1.089f, 0.72f, 1.9f,t?(GameUtils.GameScreen == GameUtils.GAMEOVER? true:false):false);
		DrawTextureS(mGR.mTex_Play,1.749f,0f,4.39f,1.089f, 0.72f, 1.9f,t?(GameUtils.GameScreen == GameUtils.GAMEPAUSE? true:false):false);
		mGR.mTex_Icn[4].setLookAt(2.438f, 2.01f, 0.800f);
		mGR.mTex_Menu.setLookAt(2.487f, 2.30f, 1.209f);
		DrawTextureS(mGR.mTex_Icn[4],2.478f,0f,4.39f,1.089f, 0.72f, 1.9f,t);
		DrawTextureS(mGR.mTex_Menu,2.478f,0f,4.39f,1.089f, 0.72f, 1.9f,t);
		
		// Slot positions for the selection highlight, indexed by mSel - 1, which is 0 to 4 for
		// HandleOverPause's five buttons.
		float x[] = {1.29f,1.751f,1.01f,1.749f,2.478f};
		float z[] = {7.1f,7.1f,4.39f,4.39f,4.39f};
		
		
		if(mGR.mSel > 0){
			// The highlight copies the look-at target and scale of mTex_Icn[mSel - 1], so it
			// matches the chosen icon's size. The local sx, sy and sz hide the fields of the same
			// names, which stay unchanged.
			mGR.mTex_IcnSel.setLookAt(mGR.mTex_Icn[mGR.mSel-1].getLookAt().x, mGR.mTex_Icn[mGR.mSel-1].getLookAt().y, mGR.mTex_Icn[mGR.mSel-1].getLookAt().z);
			float sx = (float)mGR.mTex_Icn[mGR.mSel-1].getScaleX();
			float sy = (float)mGR.mTex_Icn[mGR.mSel-1].getScaleY();
			float sz = (float)mGR.mTex_Icn[mGR.mSel-1].getScaleZ();	
			DrawTextureS(mGR.mTex_IcnSel,x[(mGR.mSel-1)%x.length], 0, z[(mGR.mSel-1)%x.length], sx, sy, sz,t?(mGR.mSel == 0? false:true):false);
		}else{
			// With no selection the highlight is hidden and moved to z -10.
			DrawTexture(mGR.mTex_IcnSel, 0, 0, -10,false);
		}
		
		mGR.mTex_ScoreBox.setLookAt(-1.412f, 9.780f, 0.110f);
		DrawTextureS(mGR.mTex_ScoreBox,-1.412f,-0.200f,4.869f,1.459f,1f,1f,t);
		
		// The score digits reuse the HUD font plane, drawn at a different position for this
		// screen.
		mGR.mFontPlane.setLookAt(-1.692f, 45.8f, -14);
		mGR.DrawFont(-0f, 0f, 5.6F, t);	

	}
	
	void DrawHSCore(boolean t) 
	{
		DrawTextureS(mGR.mTex_hscorebg,0,0,0,0.739f, 0.839f,0,t);
	}
	
	/**
	 * None of these Draw helpers renders anything. They only set visibility and transform on
	 * objects the renderer already holds, so passing false is how an element is hidden.
	 */
	void DrawTexture(Plane plane, float x, float y, float z,boolean t) 
	{
		plane.setVisible(t);
		plane.setPosition(x, y, z);
	}
	
	void DrawTextureR(Plane plane, float x, float y, float z, float rx, float ry, float rz,boolean t) 
	{
		plane.setVisible(t);
		plane.setPosition(x, y, z);
		plane.setRotation(rx,ry,rz);
	}
	
	void DrawTextureS(Plane plane, float x, float y, float z, float sx, float sy, float sz,boolean t) 
	{
		plane.setVisible(t);
		plane.setPosition(x, y, z);
		plane.setScale(sx, sy, sz);
	}
	
	/**
	 * Applies one factor to all three axes.
	 */
	void DrawTextureSS(Plane p,float x, float y, float z,float s,boolean t) 
	{
		p.setVisible(t);
		p.setPosition(x, y, z);
		p.setScale(s, s, s);
	}
	
	void DrawWaterBg(boolean t){
		
		mGR.mTex_Sky.setVisible(t);
		mGR.mTex_BackBg.setVisible(t);
		mGR.mTex_gameoverpause.setVisible(t);
		for (int i = 0; i < mGR.mWatermd2.length; i++) 
		{
			// Only tiles below y 40 are switched. Tiles farther ahead keep their previous
			// visibility, whether t is true or false.
			if(mGR.mWatermd2[i].getY() < 40){
				mGR.mWatermd2[i].setVisible(t);
			}
		}
		for (int i = 0; i < mGR.mWaterTransmd2.length; i++) 
		{
			if(mGR.mWaterTransmd2[i].getY() < 40){
				mGR.mWaterTransmd2[i].setVisible(t);
			}
		}
		
	}
	
	void GameLogic() 
	{
		// Runs every 20 frames unless a crash is in progress. Since spdV stops at 13, top speed
		// 1.04 is reached after 13 steps, about 260 frames.
		if(Counter % 20 == 2 && mGR.mCrashCnt < 1){
			SpeedUp();
		}
		
		for (int i = 0; i < mGR.mWatermd2.length; i++) 
		{
			// The opaque water layer moves at half the boat speed, and the transparent layer below
			// moves at full speed.
			mGR.mWatermd2[i].setY((float) mGR.mWatermd2[i].getY() - 0.5f*mGR.mBoat.mSpd);
		}
		
		// tiles that scrolled out behind are moved in front of the previous tile
		for (int i = 0 ; i < mGR.mWatermd2.length ; i++) 
		{
			if (((float)mGR.mWatermd2[i].getY()) < -3.74f*10f)
			{
				// The gap behind tile i is always tile i-1, wrapping to the last tile for i 0.
				// Example with three tiles at -38, 3.39 and 44.78: tile 0 is below -37.4 and moves
				// to 44.78 + 41.39 = 86.17, ahead of tile 2.
				mGR.mWatermd2[i].setY((mGR.mWatermd2[i == 0? mGR.mWatermd2.length-1 : i-1].getY()) + 41.39f);
			}
		}
		
		for (int i = 0; i <  mGR.mWaterTransmd2.length; i++) 
		{
			float y = (float) mGR.mWaterTransmd2[i].getY();
			y -= mGR.mBoat.mSpd;
			mGR.mWaterTransmd2[i].setY(y);
		} 
		
		for (int i = 0; i <  mGR.mWaterTransmd2.length; i++) 
		{
			
			// Same recycling for the transparent layer, with a threshold of -36.8 and a spacing of
			// 36.95.
			if (((float)mGR.mWaterTransmd2[i].getY()) < -3.68f*10f)
			{
				mGR.mWaterTransmd2[i].setY((mGR.mWaterTransmd2[i == 0? mGR.mWaterTransmd2.length-1 : i-1].getY()) + 36.95f);
			}
		}
		for (int i = 0 ; i < mGR.mTube.length ; i++) 
		{
			mGR.mTube[i].UpdateObj(mGR.mBoat.mSpd); 
		}
		
		for (int i = 0 ; i < mGR.mTube.length ; i++) 
		{
			// Tubes are recycled below y -14.59 and placed 21.59 ahead of the previous tube.
			if (mGR.mTube[i].y < -1.459f*10f)
			{
				mGR.mTube[i].y = (mGR.mTube[i == 0? mGR.mTube.length-1 : i-1].y) + 21.59f;
			}
		}
		
		for (int i = 0; i < mGR.mCoin.length; i++) 
		{
			mGR.mCoin[i].updateCoin(mGR.mBoat.mSpd);
		}
		
		// coins that passed the boat are placed again ahead of the previous coin
		for (int i = 0; i < mGR.mCoin.length; i++) 
		{
			// A coin collected earlier has x -100 but keeps scrolling, so it is also reused here
			// once its y drops below 2.
			if (mGR.mCoin[i].y < 2f) 
			{
				// Java's remainder keeps the sign of the dividend, so cx lies between -69 and 69.
				// ax then lies within about ±3.8, and the coin sits 6 units ahead of the previous
				// coin.
				int cx = (GameUtils.mRand.nextBoolean()? GameUtils.mRand.nextInt()%70: -GameUtils.mRand.nextInt()%70);
				float ax = 0.055f*cx;
				float ay = 6f + mGR.mCoin[i == 0? mGR.mCoin.length-1 : i-1].y;
				mGR.mCoin[i].Set(ax, ay, 0.29f, 0.21f);
			}
			
		} 
		
		// Stone, banner and fish move only while their x is between -15 and 15. Moving one outside
		// that range freezes it.
		if(mGR.mStone.x > -15 && mGR.mStone.x < 15){
			mGR.mStone.UpdateStone(mGR.mBoat.mSpd);
		}
		
		if(mGR.mBanner.x > -15 && mGR.mBanner.x < 15){
			mGR.mBanner.UpdateStone(mGR.mBoat.mSpd);
		}
		
		if(mGR.mFish.x > -15 && mGR.mFish.x < 15){
			mGR.mFish.UpdateFish(0.15f*mGR.mBoat.mSpd);
			// While the fish is at z 1 or lower, SetDropAni starts a splash at its position.
			if(mGR.mFish.z <= 1){
				SetDropAni(mGR.mFish.x, mGR.mFish.y, 2);
			}
		}
		// Every 8 frames one idle wake animation is started behind the boat.
		if(Counter % 8 == 2){
			SetWaterAni();
		}
		
		for (int i = 0; i < mGR.mWaterAni.length; i++) 
		{
			// A wake animation counts as idle when its x equals its y, the same test SetWaterAni
			// uses. Active ones follow the boat's x, scaled by 0.969.
			if(mGR.mWaterAni[i].x != mGR.mWaterAni[i].y && mGR.mBoat.mSpd > 0){
				mGR.mWaterAni[i].Update(0.969f*mGR.mBoat.x, 0.15f);
			}
		}
		
		for (int i = 0; i < mGR.mOppBoat.length; i++) 
		{
			// While crashing, the boat speed is 0, so a fixed -0.25 is passed instead of half of
			// it.
			mGR.mOppBoat[i].updateOpp(mGR.mCrashCnt >0? -0.25f: 0.5f*mGR.mBoat.mSpd);

			// The pass count rises by one for each frame an opponent spends with y between 1.6 and
			// 2.
			if(mGR.mOppBoat[i].y< 2 && mGR.mOppBoat[i].y >1.6f){
				mGR.mNoCrossBoat++;
			}
		}
		
		// Spawns an opponent once mOppGenCnt passes mGenTime while the boat moves. mGenTime
		// shrinks by a step that grows by 2 at each spawn, until it is no longer above mGenDelay.
		// mGenDelay drops by one whenever the new mGenTime % 5 == 1, but never below 40.
		if(mGR.mOppGenCnt > mGR.mGenTime && mGR.mBoat.mSpd > 0){
			if(mGR.mGenTime > mGR.mGenDelay){
				mGR.mGenTime -= mGR.mGenSpeed;
				mGR.mGenSpeed += 2;
				if(mGR.mGenTime % 5 == 1){
					mGR.mGenDelay--;
				}
				if(mGR.mGenDelay < 40){mGR.mGenDelay = 40;}
			}
			mGR.CreateBoat();
			mGR.mOppGenCnt = 0;
		}
		mGR.mOppGenCnt++;
		for (int i = 0; i < mGR.mOppBoat.length; i++) 
		{
			// A hit counts only when no crash is running, the opponent is visible and its y is
			// between 2 and 40. The first hit sets mCrashCnt to 1 and blocks further hits.
			if(mGR.mOppBoat[i].y < 40 && mGR.mOppBoat[i].y > 2 && mGR.mOppBoat[i].mOBoatmD2.isVisible() 
					&& Rect2RectIntersection(mGR.mOppBoat[i].x,mGR.mOppBoat[i].y,1.1f,1,mGR.mBoat.x,mGR.mBoat.y,1.1,1)
							&& mGR.mCrashCnt == 0){
				mGR.mCrashCnt = 1;
			}
		}
		
		// A stone counts from y -0.2 and a fish from y -2, both only while visible.
		if(mGR.mStone.y < 40 && mGR.mStone.y >-0.2f && mGR.mStone.mD2.isVisible()&& Rect2RectIntersection(mGR.mStone.x,mGR.mStone.y,1.20f,1,mGR.mBoat.x,mGR.mBoat.y,1,1)
				&& mGR.mCrashCnt == 0){
			mGR.mCrashCnt = 1;
		}
		
		if(mGR.mFish.y < 40 && mGR.mFish.y >-2f && mGR.mFish.mD2.isVisible() && Rect2RectIntersection(mGR.mFish.x,mGR.mFish.y,1.1f,1.2f,mGR.mBoat.x,mGR.mBoat.y,1,1)
				&& mGR.mCrashCnt == 0){
			mGR.mCrashCnt = 1;
		}
		for (int i = 0; i < mGR.mCoin.length; i++) 
		{
			// Coins have no crash check, so they can still be collected during the spin. Moving a
			// coin to x -100 takes it out of reach until it is recycled.
			if(mGR.mCoin[i].y < 40 && mGR.mCoin[i].y >-2f && Rect2RectIntersection(mGR.mCoin[i].x,mGR.mCoin[i].y, 1, 1, mGR.mBoat.x,mGR.mBoat.y, 1,1)){
				GameUtils.coinSound(HTTRenderer.mContext, R.drawable.coin);
				mGR.mCoin[i].x = -100;
				mGR.mCoinCnt++;
			}
			
		}
		if(mGR.mCrashCnt > 0){
			// Runs once, on the first crash frame: sounds are switched, the spin gets a random
			// sign and a size from randomRangeInt(0, 60), and the best coin total is kept.
			if(mGR.mCrashCnt == 1){
			GameUtils.StopSound();
			GameUtils.crashSound(HTTRenderer.mContext, R.drawable.crash);
			mGR.mBoat.rCnt = (GameUtils.mRand.nextBoolean()? GameUtils.randomRangeInt(0, 60) : -GameUtils.randomRangeInt(0, 60));
			if(mGR.mTotalCoin < mGR.mCoinCnt)
				mGR.mTotalCoin = mGR.mCoinCnt;
			}
			// The count goes to 2 on the crash frame itself and exceeds 50 on the 50th crash
			// frame. Until then speed stays 0 and SpeedUp is skipped.
			mGR.mCrashCnt++;
			mGR.mBoat.spdV = 0;
			mGR.mBoat.mSpd = 0;
			// Ends the run: scales are reset, everything is hidden, the counters are cleared for
			// the next race and an advertisement is shown.
			if(mGR.mCrashCnt > 50){
				
				AdCount++;
				ResetLookAt();
				GameUtils.GameScreen = GameUtils.GAMEOVER;
				mGR.setVisible(false);
				mGR.mCrashCnt = 0;
				mGR.mCountDown = 0;
				Counter = 0;
				HTTRenderer.advertisement.showAdvertisement();
			}
		}
		
		// Achievements are checked every logic frame, including the frame that ends the game.
		UpdateAchie();
		
	}
	
	/**
	 * Returns the angle of (x, y) in radians, from -π/2 up to but not including 3π/2. Example:
	 * (-1, 1) gives π + atan(-1) = 3π/4, and (-1, -1) gives 5π/4. x 0 returns ±π/2 without
	 * dividing.
	 */
	double GetAngle(double x, double y)
	{
		double angle = 0.0;
		if (x == 0)
			if (y >= 0)
				angle = (Math.PI / 2.0);
			else
				angle = -(Math.PI / 2.0);
		else if (x > 0)
			angle = Math.atan(y / x);
		else
			angle = Math.PI + Math.atan(y / x);
		return angle;
	}
	
	public boolean Handle(MotionEvent me) 
	{
		// Zones are 170 pixels wide along the screen edges, and a later test overwrites an earlier
		// one. With ScreenHeight 720, the side LEFT and RIGHT bands run from y 190 to 445.
		if(me.getX() < 170 && me.getY() < 170){
			_keyCode = GameUtils.TOPLEFT;
		}
		if(me.getX() > GameUtils.ScreenWidth - 170 && me.getY() < 170){
			_keyCode = GameUtils.TOPRIGHT;
		}
		if(me.getX() < 170 && me.getY() > GameUtils.ScreenHeight - 170){
			_keyCode = GameUtils.BOTTOMLEFT;
		}
		if(me.getX() > GameUtils.ScreenWidth - 170 && me.getY() > GameUtils.ScreenHeight - 170){
			_keyCode = GameUtils.BOTTOMRIGHT;
		}
		if(me.getX() < 170 && me.getY() > (GameUtils.ScreenHeight - 340) / 2 && me.getY() < (GameUtils.ScreenHeight +170)/ 2){
			_keyCode = GameUtils.LEFT;
		}
		if(me.getX() > GameUtils.ScreenWidth - 170 && me.getY() > (GameUtils.ScreenHeight - 340) / 2 && me.getY() < (GameUtils.ScreenHeight + 170 )/ 2){
			_keyCode = GameUtils.RIGHT;
		}
		
		// Lifting the finger always clears the zone, so setting() stops changing values.
		if(me.getAction() == MotionEvent.ACTION_UP){
			_keyCode = 0;
		}
		return true;
	}
	
	boolean HandleGameplay(MotionEvent me) 
	{
		// mSel is recomputed on every event. On ACTION_UP it pauses only if the finger was lifted
		// over the pause button, so sliding off cancels.
		mGR.mSel = 0;
		if (CircRectsOverlap(0.800f,0.800f,0.020f,0.016f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 1;}
		if (me.getAction() == MotionEvent.ACTION_UP) 
		{
			if(mGR.mSel == 1){
				ResetLookAt();
				GameUtils.StopSound();
				mGR.setVisible(false);
				GameUtils.GameScreen = GameUtils.GAMEPAUSE;

			}
			mGR.mSel = 0;
		}
		return true;
	}
	boolean HandleMenu(MotionEvent me) 
	{
		mGR.mSel = 0;
    	// All five hit boxes sit at world x 0.63, at heights from 0.8 down to -0.5. They set mSel
    	// to 1, 3, 4, 5 and 6, which the switch below maps to actions.
    	if (CircRectsOverlap(0.6300000131130219,0.8,0.040f,0.028f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 1;System.out.println("hello touch racr___1 **********************");}
    	if (CircRectsOverlap(0.6300000131130219,0.55,0.040f,0.028f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 3;System.out.println("hello touch Score____2 **********************");}
		if (CircRectsOverlap(0.6300000131130219,0.15,0.02f,0.016f,  screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 4;System.out.println("hello touch rate us_____3 **********************");}
		if (CircRectsOverlap(0.6300000131130219,-0.2,0.02f,0.016f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 5;System.out.println("hello touch help_____4 **********************");}
		if (CircRectsOverlap(0.6300000131130219,-0.5,0.02f,0.016f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 6;System.out.println("hello touch about us____5 **********************");}
		if (me.getAction() == MotionEvent.ACTION_UP) 
		{
			switch (mGR.mSel) 
			{
				case 1:
					mGR.setVisible(false);
					// The race camera is placed before GameReset. Counter is zeroed so the
					// countdown timing starts at frame 0.
					SetCamera();
					mGR.GameReset();
					GameUtils.GameScreen = GameUtils.GAMECOUNTDOWN;
					Counter = 0;
					HTTRenderer.advertisement.showAdvertisement();
					break;
				case 2:
					ResetLookAt();
					mGR.setVisible(false);
					GameUtils.GameScreen = GameUtils.GAMEACHI;
					HTTRenderer.advertisement.showAdvertisement();
					break;
				case 3:
					RateUs();
					break;
				case 4:
					mGR.setVisible(false);
					GameUtils.GameScreen = GameUtils.GAMEHELP;
					HTTRenderer.advertisement.showAdvertisement();
					break;
				case 5:
					mGR.setVisible(false);
					GameUtils.GameScreen = GameUtils.GAMEABOUT;
					HTTRenderer.advertisement.showAdvertisement();
					break;
				case 6:
					MoreGame();
					break;
			}
			mGR.mSel = 0;
		}
		return true;
	}
	
	boolean HandleOverPause(MotionEvent me) 
	{
		mGR.mSel = 0;
		// Five buttons, two near the top and three near the bottom. Releasing on slot 1 or 2 does
		// nothing.
		if (CircRectsOverlap(0.550f,0.770f,0.018f,0.020f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 1;}
		if (CircRectsOverlap(0.800f,0.770f,0.018f,0.020f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 2;}
		if (CircRectsOverlap(0.300f,-0.812f,0.018f,0.020f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 3;}
		if (CircRectsOverlap(0.550f,-0.812f,0.018f,0.020f,screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 4;}
		if (CircRectsOverlap(0.800f,-0.800f,0.018f,0.020f, screen2worldX(me.getX()), screen2worldY(me.getY()), 0.05f)){mGR.mSel = 5;}
		
		if (me.getAction() == MotionEvent.ACTION_UP) 
		{
			switch (mGR.mSel) 
			{
				case 0:
				break;
				case 1:					
					break;
				case 2:
					
					break;
				case 3:
					mGR.GameReset();
					GameUtils.GameScreen = GameUtils.GAMECOUNTDOWN;
					// Hides the overlay at once, because Draw only calls DrawOverPause while the
					// screen is pause or game over.
					DrawOverPause(false);
					mGR.setVisible(false);
					break;
				case 4:
					// On game over slot 4 toggles both music and sound flags. On pause it resumes
					// the race and restarts the loops if music is on.
					if(GameUtils.GameScreen == GameUtils.GAMEOVER){
					      GameUtils.setValue = !GameUtils.setValue;
					      GameUtils.SetBG = !(GameUtils.SetBG);
					}else{
						ResetLookAt();
						GameUtils.GameScreen = GameUtils.GAMEPLAY;
						mGR.setVisible(false);
						DrawOverPause(false);
						
						System.out.println(" M.SetBG ==============="+GameUtils.SetBG);
						if(GameUtils.SetBG){
						   GameUtils.BGPlay(HTTRenderer.mContext,R.drawable.bg);
						   GameUtils.boatSound(HTTRenderer.mContext, R.drawable.boat);
						}
					}
					break;
				case 5:
					ResetLookAt();
					mGR.setVisible(false);
					// The camera goes back to the menu position set by ResetCamera, matching
					// SetCamera, which was applied when the race started.
					ResetCamera();
					GameUtils.GameScreen = GameUtils.GAMEMENU;
					HTTRenderer.advertisement.showAdvertisement();
					break;
			}
			mGR.mSel = 0;
		}
		return true;
	}
	
	
	boolean HandleSetting(MotionEvent me) 
	{
		// Only clears the selection, so onTouch never plays the click sound on this screen.
		mGR.mSel = 0;
		return true;
	}
	
	/**
	 * Boxes are given by centre and full size. The strict comparisons mean boxes that only touch
	 * do not intersect. Example on x with widths 1.1: centres 0 and 1.1 give 0.55 > 0.55, which is
	 * false, while centres 0 and 1.0 overlap.
	 */
	boolean Rect2RectIntersection(double x, double y, double w, double h, double X, double Y, double W, double H) {
		double XRect1 = x - (w / 2);
		double YRect1 = y + (h / 2);
		double XRect2 = X - (W / 2);
		double YRect2 = Y + (H / 2);
		return (XRect1 + w) > XRect2 && (YRect1 - h) < YRect2 && (XRect2 + W) > XRect1
				&& (YRect2 - H) < YRect1;
	}
	void ResetCamera() 
	{
		// Menu camera: at z 4 with no rotation.
		mGR.getCurrentCamera().setPosition(0f, 0f,4f);
		mGR.getCurrentCamera().setRotation(0,0, 0);
	}
	
	void ResetLookAt() 
	{
		// Puts back scale 1 on the planes that the draw routines scale, before another screen
		// reuses them.
		for (int i = 0; i < mGR.mTex_Icn.length; i++) {
			mGR.mTex_Icn[i].setScale(1);
		}
		mGR.mTex_IcnSel.setScale(1);
		mGR.mTex_Leader.setScale(1);
		mGR.mTex_Music[0].setScale(1);
		mGR.mTex_Music[1].setScale(1);
		mGR.mFontPlane.setScale(1f);
		mGR.mTex_ScoreTxt.setScale(1f);
	}
	
	void SetCamera() 
	{
		// Race camera: raised and pitched down by 64.5 looking over the water.
		mGR.getCurrentCamera().setPosition(0,5.39f, 6.08f);
		mGR.getCurrentCamera().setRotation(-64.5f, 0, 0);
	}
	
	void SetDropAni(float x,float y,float z) 
	{
		for (int i = 0; i < mGR.mDrop.length; i++) 
		{
			// Every parked drop, meaning x and y exactly 100, is started, so one call can launch
			// all free drops at once.
			if (mGR.mDrop[i].x == 100f && mGR.mDrop[i].y == 100f) 
			{
				mGR.mDrop[i].SetDrop(x, y, z);
			}
		}
	}
	
	void SetOppWaterAni(int z, float x, float y, float s) 
	{
		z = z % mGR.mOppWaterAni.length;
		// The opponent's wake is placed 3 units behind it in y.
		mGR.mOppWaterAni[z].SetOppAni(x, y - 3f, s, 4f,4.5f);
	}
	
	void SetWaterAni() 
	{
		int cnt = 0;
		// cnt stops the loop after the first idle animation, so at most one wake starts per call,
		// and none while the boat is stopped.
		for (int i = 0; i < mGR.mWaterAni.length && cnt < 1; i++) 
		{
			if (mGR.mBoat.mSpd > 0 && mGR.mWaterAni[i].x ==mGR.mWaterAni[i].y) 
			{
				mGR.mWaterAni[i].Set(0.969f*mGR.mBoat.x, 5.45f, 0.49f, 1.20f,1.0f);
				cnt++;
			}
		}
	}
	
	void SpeedUp() 
	{
		// Speed is 0.08 per step. Example: spdV 13 gives mSpd 1.04, the cap.
		if(mGR.mBoat.spdV < 13)
			mGR.mBoat.spdV++;
		mGR.mBoat.mSpd = 0.08f*mGR.mBoat.spdV;
	}

	void UpdateAchie() 
	{
		// The first three entries are coin targets against mTotalCoin, the last two are targets
		// for passed opponents against mNoCrossBoat. The index matches the isAchieve slot and
		// Achieve string.
		int data[] = {50,100,250,100,250}; 
		// Flags are only ever set to true, so a reached achievement stays reached.
		for (int i = 0; i < data.length; i++) 
		{
			if(i<3){
				if (mGR.mTotalCoin >= data[i] && !mGR.isAchieve[i]) 
				{
					mGR.isAchieve[i] = true;
				}
			}else{
				if (mGR.mNoCrossBoat >= data[i] && !mGR.isAchieve[i]) 
				{
					mGR.isAchieve[i] = true;
				}
			}
		}
	}
	
	int XPos(float a) 
	{
		// Converts world x from -1 to 1 into pixels, the reverse of screen2worldX. Example: width
		// 1280 and a 0.5 give 960.
		return (int) ((1+a)*(GameUtils.ScreenWidth/2));
	}
	
	int YPos(float a) 
	{
		// The y axis is flipped: 1 maps to the top row, pixel 0.
		return (int) ((1-a)*(GameUtils.ScreenHeight/2));
	}
	
	//--------------------------------------touch
	
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Routes the event to the current screen's handler. The countdown, about and help screens
		// ignore touches.
		switch (GameUtils.GameScreen) 
		{
		
		case GameUtils.GAMEMENU:
			HandleMenu(event);
			break;
		
		case GameUtils.GAMEPLAY:
			HandleGameplay(event);
			break;
			
		case GameUtils.GAMEPAUSE:
		case GameUtils.GAMEOVER:
			HandleOverPause(event);
			break;
			
		case GameUtils.GAMECOUNTDOWN:
			break;
		case GameUtils.GAMEACHI:
			HandleSetting(event);
			break;
		case GameUtils.GAMEABOUT:
			break;
		case GameUtils.GAMEHELP:
			break;
		}
		
		// The click sound plays on press only if the handler just selected something. Handle then
		// always updates _keyCode.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if (mGR.mSel != 0) {
				GameUtils.clickSound(HTTRenderer.mContext, R.drawable.click);
			}
		}
		Handle(event);
		return true;
	}
	
	float screen2worldX(float x) 
	{
	    // Maps pixels to -1 to 1. Example: x 960 on width 1280 gives 2 × (0.75 − 0.5) = 0.5.
	    return 2.0f * (x/GameUtils.ScreenWidth - 0.5f);
	}
	
	float screen2worldY(float y) 
	{
	    // Inverted so the top edge gives 1 and the bottom gives -1.
	    return -2.0f * (y/GameUtils.ScreenHeight - 0.5f);
	}
	
	public void setting() 
	{
		// While a zone is held, each call shifts one value by 0.01. Corners change sy and sx, the
		// side bands change sz, and the result is printed in float-literal form.
		switch (_keyCode) {
		case GameUtils.TOPLEFT:
			sy-=0.01f;
			break;

		case GameUtils.TOPRIGHT:
			sy+=0.01f;
			break;
		case GameUtils.BOTTOMLEFT:
			sx-=0.01f;
			break;
		case GameUtils.BOTTOMRIGHT:
			sx+=0.01f;
			break;
		case GameUtils.LEFT:
			sz-=0.01f;
			break;
		case GameUtils.RIGHT:
			sz+=0.01f;
			break;
		}
		System.out.println("~~~~~~~  "+sx+"f,  "+sy+"f,  "+sz+"f");
	}
	
	
	//--------------------------------------Social Intent
	
	void MoreGame() 
	{
		// Opens the page in whatever activity handles ACTION_VIEW, started from Start.mContext.
		Intent in =  new Intent(Intent.ACTION_VIEW);
		in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.cricket"));
		Start.mContext.startActivity(in);
	}
	
	void facebook() 
	{
		Intent in =  new Intent(Intent.ACTION_VIEW);
		in.setData(Uri.parse("https://www.facebook.com/SampleStudio"));
		Start.mContext.startActivity(in);
	}
	
	void Twitter() 
	{
		Intent in =  new Intent(Intent.ACTION_VIEW);
		in.setData(Uri.parse("https://twitter.com/sample_studio"));
		Start.mContext.startActivity(in);
	}
	
	void google() 
	{
		Intent in =  new Intent(Intent.ACTION_VIEW);
		in.setData(Uri.parse("https://plus.google.com/+SampleStudio"));
		Start.mContext.startActivity(in);
	}
	
	void RateUs() 
	{
	    // open this app's store page
	      String packageName = getClass().getPackage().getName();
	      // The store id is the Java package of this class. If no app handles the market scheme,
	      // the exception is caught and only its stack trace is printed.
	      try {
	    	  Start.mContext.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+packageName)));
	      } catch (ActivityNotFoundException e) {
	    	  e.printStackTrace();
	      }
	}
	
}

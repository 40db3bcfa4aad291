/*
 * Drives the player's boat object. DrawBoat bobs and steers it by vx while rCnt is zero, and
 * PlayerRotate tumbles it along a rising path. Set resets position, scale, rotation and counters.
 */
package com.brirotra.games.waterboatracing3d;

import rajawali.Object3D;

public class Player {
	
	int Cnt=0;
	float x, y, z,s;
	float vx;
	Object3D mBoatmD2;
	
	void DrawBoat(boolean visible)
	{
		mBoatmD2.setVisible(visible);
		
		Cnt+=8; Cnt%=360;
    	float rad = (float) Math.toRadians(Cnt);
    	
    	
    	// Bobbing and steering run only while rCnt is zero. Once PlayerRotate advances rCnt they
    	// stop until Set clears it or rCnt wraps to 0 after 360 calls.
    	if(rCnt==0)
    	{
    		mBoatmD2.setZ(z+0.04* (float) Math.sin(rad)  );
    		
    		x = (float) mBoatmD2.getX(); y = (float) mBoatmD2.getY(); z = (float) mBoatmD2.getZ();
    		// Yaw follows steering; for example, a vx of 0.1 gives a rotation of -7.5 degrees.
    		mBoatmD2.setRotY(75f*-vx);
    		// steer inside the lane, otherwise drift back towards it
    		if(x>=-4.5 && x<=4.5f) mBoatmD2.setX(x+=vx);
    		else if(x>=0) mBoatmD2.setX(x-=0.02f);
    		else mBoatmD2.setX(x+=0.02);
    		
    		
    		
    	}
	}
	
	float rCnt=0, mSpd=0;
	int spdV=0;
	
	void PlayerRotate()
	{
		rCnt+=1f; rCnt%=360;
		
		x = (float) mBoatmD2.getX(); y = (float) mBoatmD2.getY(); z = (float) mBoatmD2.getZ();
		float rad = (float) Math.toRadians(rCnt);
		      mBoatmD2.setRotation(2*rCnt,3*rCnt, 4*rCnt);
		      mBoatmD2.setPosition(x+=0.1f*Math.sin(rad), y+=0.15f*Math.abs(Math.sin(rad)), z-=0.06f);
			                                 
	}
	
	void Set(float newX, float newY, float newZ, float newScale)
	{
		x=newX;
		y=newY;
		z=newZ;
		s=newScale;
		mBoatmD2.setVisible(false);
    	mBoatmD2.setPosition(x,y,z);
    	mBoatmD2.setScale(s);
    	mBoatmD2.setRotation(0, 0, 0);
    	     spdV=0; mSpd=0; Cnt=0; rCnt=0;
		
	}

}

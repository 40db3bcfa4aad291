/*
 * Tracks one opponent boat and copies its position and scale onto the 3D object. Each update moves
 * it down y by dt and bobs it in z.
 */
package com.brirotra.games.waterboatracing3d;

import rajawali.Object3D;

public class Opponent {
    int Cnt=0;
	float x, y, z,s;
	
	Object3D mOBoatmD2;
	
	void DrawBoat(boolean visible)
	{
		// The boat only shows while y lies strictly between 2.2 and 44. Outside that band it stays
		// hidden whatever the flag says.
		if(y<44 && y>2.2)
		  mOBoatmD2.setVisible(visible);
		else
			mOBoatmD2.setVisible(false);
	}
	
	void ResetOpp()
	{
		Set(100, -100, 10, 0);
	}
	
	
	void Set(float newX, float newY, float newZ, float newScale)
	{
		x=newX;
		y=newY;
		z=newZ;
		s=newScale;
		mOBoatmD2.setVisible(false);
    	mOBoatmD2.setPosition(x,y,z);
    	mOBoatmD2.setScale(s);
		
	}
	
	void updateOpp(float dt)
	{
	  
      Cnt+=8; Cnt%=360;
	  float rad = (float) Math.toRadians(Cnt);
	
		// move forward and bob up and down on the water
		mOBoatmD2.setPosition(x, y-=dt, z-0.03f* (float) Math.sin(rad) );
	
        x = (float) mOBoatmD2.getX(); y = (float) mOBoatmD2.getY(); z = (float) mOBoatmD2.getZ(); s=(float) mOBoatmD2.getScaleX();
	  
	  
	}
	
}

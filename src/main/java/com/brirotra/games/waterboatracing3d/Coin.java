package com.brirotra.games.waterboatracing3d;

import rajawali.Object3D;

/**
 * Hidden on each Set; the next DrawCoin shows it again only once it is on the counted stretch.
 */
public class Coin {
	int Cnt=0;
	float x, y, z,s;
	
	Object3D mD2;
	
	void DrawCoin(boolean visible)
	{
		// Shown only on the stretch where Group counts coins, y strictly between -2 and 40; a
		// collected coin, moved to x -100, stays hidden until it is placed again.
		if(y<40 && y>-2 && x>-100)
		  mD2.setVisible(visible);
		else
			mD2.setVisible(false);
	}
	
	void Set(float newX, float newY, float newZ, float newScale)
	{
		x=newX;
		y=newY;
		z=newZ;
		s=newScale;
		mD2.setVisible(false);
    	mD2.setPosition(x,y,z);
    	mD2.setScale(s);
	}
	
	void updateCoin(float speed)
	{
      // Turns 8 degrees per call, wrapping at 360.
      Cnt+=8; Cnt%=360;
      mD2.setRotY(Cnt);
      
		// move down the track
		mD2.setPosition(x, y-=speed, z);
	
        // Copies the model's values back so the fields always match where the coin was placed.
        x = (float) mD2.getX(); y = (float) mD2.getY(); z = (float) mD2.getZ(); s=(float) mD2.getScaleX();
	}
	
}

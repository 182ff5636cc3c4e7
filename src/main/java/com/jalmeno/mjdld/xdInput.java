package com.jalmeno.mjdld;

/**
 * Key, touch and character state fed by dmeGame's view. Touches are keys KEY_TOUCH0+pointer id.
 * Hits counted between two updates are the hits of the next update.
 */
class xdInput
{
	static final int KEY_TOUCH0=384;
	
	boolean keyboardEnabled;
	
	float[] touchX=new float[32];
	float[] touchY=new float[32];
	
	boolean[] keyDown=new boolean[512];
	int[] keyHits=new int[512];
	int[] newHits=new int[512];
	
	int[] chars=new int[32];
	int charPut;
	
	void OnKeyDown( int key ){
		if( keyDown[key] ) return;
		keyDown[key]=true;
		++newHits[key];
	}
	
	void OnKeyUp( int key ){
		keyDown[key]=false;
	}
	
	void PutChar( int chr ){
		if( charPut<chars.length ) chars[charPut++]=chr;
	}
	
	void BeginUpdate(){
		int[] t=keyHits;
		keyHits=newHits;
		newHits=t;
		java.util.Arrays.fill( newHits,0 );
	}
	
	void EndUpdate(){
		// Characters typed during the update are dropped with it.
		charPut=0;
	}
	
	int KeyDown( int key ){
		return keyDown[key] ? 1 : 0;
	}
	
	int KeyHit( int key ){
		return keyHits[key];
	}
	
	float TouchX( int index ){
		return touchX[index];
	}
	
	float TouchY( int index ){
		return touchY[index];
	}
}

/*
 * Tracks one finger's touch as a position, a timer value and a presence flag. The constructor
 * marks it absent with timer -1, and p_Set12 records a touch and marks it present. p_Remove3 only
 * clears the flag, so the last position and timer stay readable.
 */
package com.jalmeno.mjdld;

class c_sFingerTouchPos{
	int m__timer=0;
	int m__x=0;
	int m__y=0;
	boolean m__exist=false;
	public final c_sFingerTouchPos m_sFingerTouchPos_new(){
		this.m__timer=-1;
		this.m__x=0;
		this.m__y=0;
		this.m__exist=false;
		return this;
	}
	public final int p_Set12(int f__x,int f__y,int f__timer){
		this.m__x=f__x;
		this.m__y=f__y;
		this.m__timer=f__timer;
		this.m__exist=true;
		return 0;
	}
	public final int p_Remove3(){
		this.m__exist=false;
		return 0;
	}
}

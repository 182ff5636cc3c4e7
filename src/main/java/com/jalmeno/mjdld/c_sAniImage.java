/*
 * Image subclass holding a frame index and two three-slot integer arrays, all zero at start.
 */
package com.jalmeno.mjdld;

class c_sAniImage extends c_sImage{
	int m_px_index;
	int[] m_px;
	int[] m_px_time;
	c_sAniImage(){
		m_px_index=0;
		m_px=new int[]{0,0,0};
		m_px_time=new int[]{0,0,0};
	}
}

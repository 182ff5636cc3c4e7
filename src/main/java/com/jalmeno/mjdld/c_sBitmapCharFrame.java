/*
 * Data record for one glyph of a bitmap font: id, position and size in its page, draw offsets,
 * advance, page and channel, all zero at start.
 */
package com.jalmeno.mjdld;

class c_sBitmapCharFrame{
	public final c_sBitmapCharFrame m_sBitmapCharFrame_new(){
		
		return this;	
	}	
	int m__id;
	int m__x;
	int m__y;
	int m__width;
	int m__height;
	int m__xoffset;
	int m__yoffset;
	int m__xadvance;
	int m__page;
	int m__chnl;
	
	c_sBitmapCharFrame(){
		m__id=0;
		m__x=0;
		m__y=0;
		m__width=0;
		m__height=0;
		m__xoffset=0;
		m__yoffset=0;
		m__xadvance=0;
		m__page=0;
		m__chnl=0;
	}
	
}

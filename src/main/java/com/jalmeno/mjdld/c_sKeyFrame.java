/*
 * Plain keyframe record: float x and y, int z, other float and int fields, a tween flag, an event
 * string with an index, and color components with a m_withcolor flag. Every field starts as zero,
 * false or empty.
 */
package com.jalmeno.mjdld;

class c_sKeyFrame{
	int m_di;
	float m_x;
	float m_y;
	int m_z;
	float m_cx;
	float m_cy;
	float m_kx;
	float m_ky;
	int m_fi;
	int m_twe;
	boolean m_tweenframe;
	String m_evt;
	int m_event_index;
	boolean m_withcolor;
	float m_color_a;
	float m_color_r;
	float m_color_g;
	float m_color_b;
	public c_sKeyFrame(){
		m_di=0;
		m_x=.0f;
		m_y=.0f;
		m_z=0;
		m_cx=.0f;
		m_cy=.0f;
		m_kx=.0f;
		m_ky=.0f;
		m_fi=0;
		m_twe=0;
		m_tweenframe=false;
		m_evt="";
		m_event_index=0;
		m_withcolor=false;
		m_color_a=.0f;
		m_color_r=.0f;
		m_color_g=.0f;
		m_color_b=.0f;
	}
	public final c_sKeyFrame m_sKeyFrame_new(){
		return this;
	}
}

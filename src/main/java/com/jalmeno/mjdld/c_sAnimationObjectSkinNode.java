/*
 * Data record for a node's skin: name, display type, position, offsets, angle and a sprite frame.
 * The frame starts null, the two percent fields start at 0.5, and every other number starts at
 * zero.
 */
package com.jalmeno.mjdld;

class c_sAnimationObjectSkinNode{
	public final c_sAnimationObjectSkinNode m_sAnimationObjectSkinNode_new(){
		return this;	
	}
	String m_skin_name;
	int m_skin_displaytype;
	float m_skin_x;
	float m_skin_y;
	float m_skin_cx;
	float m_skin_cy;
	float m_skin_angle;
	c_sSpriteFrame m__frame;
	float m_skin_percentx;
	float m_skin_percenty;
	c_sAnimationObjectSkinNode(){
		m_skin_name="";
		m_skin_displaytype=0;
		m_skin_x=.0f;
		m_skin_y=.0f;
		m_skin_cx=.0f;
		m_skin_cy=.0f;
		m_skin_angle=.0f;
		m__frame=null;
		m_skin_percentx=.5f;
		m_skin_percenty=.5f;
	}
}

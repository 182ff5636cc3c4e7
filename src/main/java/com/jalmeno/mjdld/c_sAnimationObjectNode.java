/*
 * Data record for one named node of an animation object: parent name, position, depth, offsets and
 * skin data. The id starts at 1000, and both the single skin and the skin list start null, so
 * readers must check them before use.
 */
package com.jalmeno.mjdld;

class c_sAnimationObjectNode{
	public final c_sAnimationObjectNode m_sAnimationObjectNode_new(){
		return this;	
	}
	int m__id;
	String m_name;
	String m_parentname;
	float m_x;
	float m_y;
	int m_z;
	float m_cx;
	float m_cy;
	boolean m_effectbyskeleton;
	float m_kx;
	float m_ky;
	int m_skin_count;
	c_sAnimationObjectSkinNode m_skin;
	c_List14 m_skinList;
	c_sAnimationObjectNode(){
		m__id=1000;
		m_name="";
		m_parentname="";
		m_x=.0f;
		m_y=.0f;
		m_z=0;
		m_cx=.0f;
		m_cy=.0f;
		m_effectbyskeleton=false;
		m_kx=.0f;
		m_ky=.0f;
		m_skin_count=0;
		m_skin=null;
		m_skinList=null;
	}
}

/*
 * Data record for one named action's settings, with a bone-move list created empty so callers can
 * append to it at once.
 */
package com.jalmeno.mjdld;

class c_sActionInfo{
	public final c_sActionInfo m_sActionInfo_new(){
		return this;	
	}
	String m_name;
	int m_dr;
	boolean m_lp;
	int m_to2;
	int m_drtw;
	int m_twe;
	float m_sc;
	c_List16 m_moveBoneList;
	float m_length;
	c_sActionInfo(){
		m_name="";
		m_dr=0;
		m_lp=false;
		m_to2=0;
		m_drtw=0;
		m_twe=0;
		m_sc=.0f;
		m_moveBoneList=(new c_List16()).m_List_new();
		m_length=.0f;
	}
}

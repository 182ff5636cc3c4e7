/*
 * Flat item description record whose ints start at zero and whose name starts empty; its
 * initializer returns the instance as is.
 */
package com.jalmeno.mjdld;

class c_sItemStrInfo{
	int m_id;
	int m_type;
	int m_num;
	int m_onlyid;
	String m_name;
	int m_star;
	int m_havenum;
	public c_sItemStrInfo(){
		m_id=0;
		m_type=0;
		m_num=0;
		m_onlyid=0;
		m_name="";
		m_star=0;
		m_havenum=0;
	}
	public final c_sItemStrInfo m_sItemStrInfo_new(){
		return this;
	}
}

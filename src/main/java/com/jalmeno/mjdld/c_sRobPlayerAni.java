/*
 * A sprite that also carries chip id, id, robot flag, name, level, fight value, hero id and pro
 * value, all starting at zero or empty.
 */
package com.jalmeno.mjdld;

class c_sRobPlayerAni extends c_sSprite{
	int m_chipid;
	int m_id;
	int m_isrobot;
	String m_name;
	int m_lv;
	int m_fightval;
	int m_heroid;
	int m_pro;
	public c_sRobPlayerAni(){
		m_chipid=0;
		m_id=0;
		m_isrobot=0;
		m_name="";
		m_lv=0;
		m_fightval=0;
		m_heroid=0;
		m_pro=0;
	}
	public final c_sRobPlayerAni m_sRobPlayerAni_new(){
		super.m_sSprite_new();
		return this;
	}
}

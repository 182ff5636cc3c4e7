/*
 * Holds one logged hero's hero id, id, position, hp and anger.
 */
package com.jalmeno.mjdld;

class c_sLogHeroInfo{
	int m_heroid=0;
	int m_id=0;
	int m_pos=0;
	int m_hp=0;
	int m_anger=0;
	public c_sLogHeroInfo m_sLogHeroInfo_new(){
		return this;
	}
}

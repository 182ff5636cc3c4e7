/*
 * Holder for a level, current experience and total experience, starting at level 1 with no
 * experience.
 */
package com.jalmeno.mjdld;

class c_retLevelAndExp{
	public final c_retLevelAndExp m_retLevelAndExp_new(){
		return this;	
	}
	int m_lv;
	int m_exp;
	int m_totalexp;
	c_retLevelAndExp(){
		m_lv=1;
		m_exp=0;
		m_totalexp=0;
	}
}

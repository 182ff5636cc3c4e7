/*
 * Holds one level's award record: unlock, award, module, text, icon, message and goto strings.
 */
package com.jalmeno.mjdld;

class c_sLvUpAward{
	int m_lv=0;
	String m_unlockapi="";
	String m_award="";
	String m_unlockmodule="";
	String m_text="";
	String m_icon="";
	String m_showmsg="";
	String m_goto="";
	public c_sLvUpAward m_sLvUpAward_new(){
		return this;
	}
}

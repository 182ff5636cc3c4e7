/*
 * Pairs an opcode string with a talent log string, both starting empty.
 */
package com.jalmeno.mjdld;

class c_sTalentLog {
	String m_opcode;
	String m_talentlog;
	c_sTalentLog(){
		this.m_opcode="";
		this.m_talentlog="";
	}
	public final c_sTalentLog m_sTalentLog_new(){
		return this;
	}
}

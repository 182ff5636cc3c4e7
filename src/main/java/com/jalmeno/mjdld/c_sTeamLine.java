/*
 * A line of three characters, created in m_sTeamLine_new; the constructor alone leaves the slots
 * null.
 */
package com.jalmeno.mjdld;

class c_sTeamLine {
	c_sChar[] m_player;
	c_sTeamLine(){
		this.m_player=new c_sChar[3];
	}
	public final c_sTeamLine m_sTeamLine_new(){
		for(int t_i=0;t_i<3;t_i=t_i+1){
			this.m_player[t_i]=(new c_sChar()).m_sChar_new();
		}
		return this;
	}
}

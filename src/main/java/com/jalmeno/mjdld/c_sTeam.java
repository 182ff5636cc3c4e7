/*
 * A team of three lines. Only m_sTeam_new fills the slots; the constructor alone leaves them null.
 */
package com.jalmeno.mjdld;

class c_sTeam {
	c_sTeamLine[] m_line;
	c_sTeam(){
		this.m_line=new c_sTeamLine[3];
	}
	public final c_sTeam m_sTeam_new(){
		for(int t_i=0;t_i<3;t_i=t_i+1){
			this.m_line[t_i]=(new c_sTeamLine()).m_sTeamLine_new();
		}
		return this;
	}
}

/*
 * Holds one star-level config entry: star number, stats, id, place, name and talent unlock value,
 * all zero or empty at first.
 */
package com.jalmeno.mjdld;

class c_sStarCfg {
	int m_StarNum;
	int m_Hp;
	int m_Atk;
	int m_Pdef;
	int m_Mdef;
	int m_Id;
	int m_StarPlace;
	String m_Name;
	int m_UnlockTalent;
	c_sStarCfg(){
		this.m_StarNum=0;
		this.m_Hp=0;
		this.m_Atk=0;
		this.m_Pdef=0;
		this.m_Mdef=0;
		this.m_Id=0;
		this.m_StarPlace=0;
		this.m_Name="";
		this.m_UnlockTalent=0;
	}
	public final c_sStarCfg m_sStarCfg_new(){
		return this;
	}
}

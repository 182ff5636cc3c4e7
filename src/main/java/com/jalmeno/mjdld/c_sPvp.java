/*
 * Holds three integer settings and a c_List48 of rank awards, all zero or empty after
 * construction; m_sPvp_new returns this.
 */
package com.jalmeno.mjdld;

class c_sPvp{
	int m_ExpendEp;
	int m_WinPrestige;
	int m_LosePrestige;
	c_List48 m_HeroRankAwards;
	public c_sPvp(){
		m_ExpendEp=0;
		m_WinPrestige=0;
		m_LosePrestige=0;
		m_HeroRankAwards=(new c_List48()).m_List_new();
	}
	public final c_sPvp m_sPvp_new(){
		return this;
	}
}

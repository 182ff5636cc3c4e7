/*
 * Holds hero and treasure id and rate arrays, plus start and end text. m_sWorldBossRates_new gives
 * each array three zeros.
 */
package com.jalmeno.mjdld;

//CLASS: sWorldBossRates
class c_sWorldBossRates{
	int[] m_heroid;
	int[] m_herorate;
	String m_starttime;
	String m_endtime;
	int[] m_treasureid;
	int[] m_treasurerate;
	public final c_sWorldBossRates m_sWorldBossRates_new(){
		m_starttime="";
		m_endtime="";
		m_treasureid=new int[]{0,0,0};
		m_treasurerate=new int[]{0,0,0};
		m_heroid=new int[]{0,0,0};
		m_herorate=new int[]{0,0,0};
		return this;
	}
}

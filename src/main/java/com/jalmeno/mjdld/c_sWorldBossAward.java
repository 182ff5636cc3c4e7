/*
 * Record of a start rank, an end rank and an award text.
 */
package com.jalmeno.mjdld;

//CLASS: sWorldBossAward
class c_sWorldBossAward{
	int m_start_rank;
	int m_end_rank;
	String m_award;
	public final c_sWorldBossAward m_sWorldBossAward_new(){
		m_start_rank=0;
		m_end_rank=0;
		m_award="";
		return this;
	}
}

/*
 * Instance data record with int-keyed event and chapter maps plus integer counters, all zero at
 * construction; the initializer only returns this.
 */
package com.jalmeno.mjdld;

class c_sInstance{
	c_IntMap22 m_events;
	c_IntMap46 m_chapter;
	int m_elite_times;
	int m_mopupmax;
	int m_normalexp_rate;
	int m_eliteexp;
	int m_mopup;
	public c_sInstance(){
		m_events=new c_IntMap22().m_IntMap_new();
		m_chapter=new c_IntMap46().m_IntMap_new();
		m_elite_times=0;
		m_mopupmax=0;
		m_normalexp_rate=0;
		m_eliteexp=0;
		m_mopup=0;
	}
	public final c_sInstance m_sInstance_new(){
		return this;
	}
}

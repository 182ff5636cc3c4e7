/*
 * Data for one stage section: scene id, round limit, hp recovery, boss position and scale (default
 * 1.0), and an int-keyed monster map.
 */
package com.jalmeno.mjdld;

class c_sSections{
	int m_sceneid;
	int m_maxround;
	int m_hprecovery;
	int m_bosspos;
	float m_bossscale;
	c_IntMap73 m_monsters;
	public c_sSections(){
		m_sceneid=0;
		m_maxround=0;
		m_hprecovery=0;
		m_bosspos=0;
		m_bossscale=1.0f;
		m_monsters=(new c_IntMap73()).m_IntMap_new();
	}
	public final c_sSections m_sSections_new(){
		return this;
	}
}

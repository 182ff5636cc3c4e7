/*
 * Data record for a battle: an id plus an int-keyed map of sections, created empty.
 */
package com.jalmeno.mjdld;

class c_sBattle{
	public final c_sBattle m_sBattle_new(){
		return this;	
	}
	c_IntMap74 m_sections;
	int m_id;
	c_sBattle(){
		m_sections=(new c_IntMap74()).m_IntMap_new();
		m_id=0;
	}
}

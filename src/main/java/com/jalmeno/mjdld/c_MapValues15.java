/*
 * Holds a c_Map50; each p_ObjectEnumerator call returns a new c_ValueEnumerator15 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues15
{
	c_Map50 m_map = null;
	
	public final c_MapValues15 m_MapValues_new(c_Map50 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator15 p_ObjectEnumerator(){
		return new c_ValueEnumerator15().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

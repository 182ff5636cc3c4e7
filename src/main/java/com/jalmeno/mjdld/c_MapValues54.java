/*
 * Holds a c_Map114; each p_ObjectEnumerator call returns a new c_ValueEnumerator54 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues54
{
	c_Map114 m_map = null;
	
	public final c_MapValues54 m_MapValues_new(c_Map114 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator54 p_ObjectEnumerator(){
		return new c_ValueEnumerator54().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

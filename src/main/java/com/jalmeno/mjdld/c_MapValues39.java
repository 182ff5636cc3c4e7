/*
 * Holds a c_Map109; each p_ObjectEnumerator call returns a new c_ValueEnumerator39 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues39
{
	c_Map109 m_map = null;
	
	public final c_MapValues39 m_MapValues_new(c_Map109 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator39 p_ObjectEnumerator(){
		return new c_ValueEnumerator39().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map49; each p_ObjectEnumerator call returns a new c_ValueEnumerator13 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues13
{
	c_Map49 m_map = null;
	
	public final c_MapValues13 m_MapValues_new(c_Map49 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator13 p_ObjectEnumerator(){
		return new c_ValueEnumerator13().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

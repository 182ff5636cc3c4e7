/*
 * Holds a c_Map20; each p_ObjectEnumerator call returns a new c_ValueEnumerator28 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues28
{
	c_Map20 m_map = null;
	
	public final c_MapValues28 m_MapValues_new(c_Map20 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator28 p_ObjectEnumerator(){
		return new c_ValueEnumerator28().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

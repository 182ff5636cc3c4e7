/*
 * Holds a c_Map3; each p_ObjectEnumerator call returns a new c_ValueEnumerator2 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues2
{
	c_Map3 m_map = null;
	
	public final c_MapValues2 m_MapValues_new(c_Map3 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator(){
		return new c_ValueEnumerator2().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map27; each p_ObjectEnumerator call returns a new c_ValueEnumerator5 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues5
{
	c_Map27 m_map = null;
	
	public final c_MapValues5 m_MapValues_new(c_Map27 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator5 p_ObjectEnumerator(){
		return new c_ValueEnumerator5().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

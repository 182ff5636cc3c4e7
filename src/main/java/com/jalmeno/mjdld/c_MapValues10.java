/*
 * Holds a c_Map40; each p_ObjectEnumerator call returns a new c_ValueEnumerator10 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues10
{
	c_Map40 m_map = null;
	
	public final c_MapValues10 m_MapValues_new(c_Map40 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator10 p_ObjectEnumerator(){
		return new c_ValueEnumerator10().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

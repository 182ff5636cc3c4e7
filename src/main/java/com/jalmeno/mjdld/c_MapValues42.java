/*
 * Holds a c_Map112; each p_ObjectEnumerator call returns a new c_ValueEnumerator42 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues42
{
	c_Map112 m_map = null;
	
	public final c_MapValues42 m_MapValues_new(c_Map112 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator42 p_ObjectEnumerator(){
		return new c_ValueEnumerator42().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map6; each p_ObjectEnumerator call returns a new c_ValueEnumerator14 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues14
{
	c_Map6 m_map = null;
	
	public final c_MapValues14 m_MapValues_new(c_Map6 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator14 p_ObjectEnumerator(){
		return new c_ValueEnumerator14().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

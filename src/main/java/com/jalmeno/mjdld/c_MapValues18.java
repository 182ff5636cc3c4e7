/*
 * Holds a c_Map11; each p_ObjectEnumerator call returns a new c_ValueEnumerator18 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues18
{
	c_Map11 m_map = null;
	
	public final c_MapValues18 m_MapValues_new(c_Map11 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator18 p_ObjectEnumerator(){
		return new c_ValueEnumerator18().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

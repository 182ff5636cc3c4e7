/*
 * Holds a c_Map104; each p_ObjectEnumerator call returns a new c_ValueEnumerator35 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues35
{
	c_Map104 m_map = null;
	
	public final c_MapValues35 m_MapValues_new(c_Map104 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator35 p_ObjectEnumerator(){
		return new c_ValueEnumerator35().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

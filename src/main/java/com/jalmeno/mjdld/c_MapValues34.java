/*
 * Holds a c_Map103; each p_ObjectEnumerator call returns a new c_ValueEnumerator34 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues34
{
	c_Map103 m_map = null;
	
	public final c_MapValues34 m_MapValues_new(c_Map103 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator34 p_ObjectEnumerator(){
		return new c_ValueEnumerator34().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

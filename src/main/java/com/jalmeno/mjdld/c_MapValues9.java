/*
 * Holds a c_Map39; each p_ObjectEnumerator call returns a new c_ValueEnumerator9 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues9
{
	c_Map39 m_map = null;
	
	public final c_MapValues9 m_MapValues_new(c_Map39 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator9 p_ObjectEnumerator(){
		return new c_ValueEnumerator9().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

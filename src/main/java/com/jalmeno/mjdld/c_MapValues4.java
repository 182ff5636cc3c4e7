/*
 * Holds a c_Map17; each p_ObjectEnumerator call returns a new c_ValueEnumerator4 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues4
{
	c_Map17 m_map = null;
	
	public final c_MapValues4 m_MapValues_new(c_Map17 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator4 p_ObjectEnumerator(){
		return new c_ValueEnumerator4().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

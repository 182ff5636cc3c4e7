/*
 * Holds a c_Map62; each p_ObjectEnumerator call returns a new c_ValueEnumerator21 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues21
{
	c_Map62 m_map = null;
	
	public final c_MapValues21 m_MapValues_new(c_Map62 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator21 p_ObjectEnumerator(){
		return new c_ValueEnumerator21().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

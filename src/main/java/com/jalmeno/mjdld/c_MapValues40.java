/*
 * Holds a c_Map110; each p_ObjectEnumerator call returns a new c_ValueEnumerator40 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues40
{
	c_Map110 m_map = null;
	
	public final c_MapValues40 m_MapValues_new(c_Map110 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator40 p_ObjectEnumerator(){
		return new c_ValueEnumerator40().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

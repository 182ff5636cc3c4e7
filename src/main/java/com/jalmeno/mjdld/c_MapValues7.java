/*
 * Holds a c_Map16; each p_ObjectEnumerator call returns a new c_ValueEnumerator7 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues7
{
	c_Map16 m_map = null;
	
	public final c_MapValues7 m_MapValues_new(c_Map16 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator7 p_ObjectEnumerator(){
		return new c_ValueEnumerator7().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

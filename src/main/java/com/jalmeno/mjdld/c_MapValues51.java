/*
 * Holds a c_Map48; each p_ObjectEnumerator call returns a new c_ValueEnumerator51 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues51
{
	c_Map48 m_map = null;
	
	public final c_MapValues51 m_MapValues_new(c_Map48 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator51 p_ObjectEnumerator(){
		return new c_ValueEnumerator51().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

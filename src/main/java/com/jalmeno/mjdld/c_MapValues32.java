/*
 * Holds a c_Map95; each p_ObjectEnumerator call returns a new c_ValueEnumerator32 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues32
{
	c_Map95 m_map = null;
	
	public final c_MapValues32 m_MapValues_new(c_Map95 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator32 p_ObjectEnumerator(){
		return new c_ValueEnumerator32().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

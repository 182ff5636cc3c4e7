/*
 * Holds a c_Map24; each p_ObjectEnumerator call returns a new c_ValueEnumerator29 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues29
{
	c_Map24 m_map = null;
	
	public final c_MapValues29 m_MapValues_new(c_Map24 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator29 p_ObjectEnumerator(){
		return new c_ValueEnumerator29().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map73; each p_ObjectEnumerator call returns a new c_ValueEnumerator26 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues26
{
	c_Map73 m_map = null;
	
	public final c_MapValues26 m_MapValues_new(c_Map73 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator26 p_ObjectEnumerator(){
		return new c_ValueEnumerator26().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

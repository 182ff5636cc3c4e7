/*
 * Holds a c_Map68; each p_ObjectEnumerator call returns a new c_ValueEnumerator53 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues53
{
	c_Map68 m_map = null;
	
	public final c_MapValues53 m_MapValues_new(c_Map68 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator53 p_ObjectEnumerator(){
		return new c_ValueEnumerator53().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

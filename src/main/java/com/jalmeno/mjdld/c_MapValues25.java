/*
 * Holds a c_Map72; each p_ObjectEnumerator call returns a new c_ValueEnumerator25 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues25
{
	c_Map72 m_map = null;
	
	public final c_MapValues25 m_MapValues_new(c_Map72 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator25 p_ObjectEnumerator(){
		return new c_ValueEnumerator25().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

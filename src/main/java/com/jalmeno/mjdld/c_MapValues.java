/*
 * Holds a c_Map2 and returns a new c_ValueEnumerator started at its p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues
{
	c_Map2 m_map = null;
	
	public final c_MapValues m_MapValues_new(c_Map2 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator p_ObjectEnumerator(){
		return new c_ValueEnumerator().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

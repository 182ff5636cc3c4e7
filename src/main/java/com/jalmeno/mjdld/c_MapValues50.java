/*
 * Holds a c_Map38; each p_ObjectEnumerator call returns a new c_ValueEnumerator50 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues50
{
	c_Map38 m_map = null;
	
	public final c_MapValues50 m_MapValues_new(c_Map38 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator50 p_ObjectEnumerator(){
		return new c_ValueEnumerator50().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

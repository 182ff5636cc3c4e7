/*
 * Holds a c_Map118; each p_ObjectEnumerator call returns a new c_ValueEnumerator55 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues55
{
	c_Map118 m_map = null;
	
	public final c_MapValues55 m_MapValues_new(c_Map118 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator55 p_ObjectEnumerator(){
		return new c_ValueEnumerator55().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

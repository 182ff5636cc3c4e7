/*
 * Holds a c_Map69; each p_ObjectEnumerator call returns a new c_ValueEnumerator43 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues43
{
	c_Map69 m_map = null;
	
	public final c_MapValues43 m_MapValues_new(c_Map69 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator43 p_ObjectEnumerator(){
		return new c_ValueEnumerator43().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

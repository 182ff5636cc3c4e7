/*
 * Holds a c_Map12; each p_ObjectEnumerator call returns a new c_ValueEnumerator3 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues3
{
	c_Map12 m_map = null;
	
	public final c_MapValues3 m_MapValues_new(c_Map12 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator3 p_ObjectEnumerator(){
		return new c_ValueEnumerator3().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

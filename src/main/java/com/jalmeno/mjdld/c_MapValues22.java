/*
 * Holds a c_Map63; each p_ObjectEnumerator call returns a new c_ValueEnumerator22 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues22
{
	c_Map63 m_map = null;
	
	public final c_MapValues22 m_MapValues_new(c_Map63 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator22 p_ObjectEnumerator(){
		return new c_ValueEnumerator22().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map43; each p_ObjectEnumerator call returns a new c_ValueEnumerator49 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues49
{
	c_Map43 m_map = null;
	
	public final c_MapValues49 m_MapValues_new(c_Map43 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator49 p_ObjectEnumerator(){
		return new c_ValueEnumerator49().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

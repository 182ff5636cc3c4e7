/*
 * Holds a c_Map61; each p_ObjectEnumerator call returns a new c_ValueEnumerator19 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues19
{
	c_Map61 m_map = null;
	
	public final c_MapValues19 m_MapValues_new(c_Map61 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator19 p_ObjectEnumerator(){
		return new c_ValueEnumerator19().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

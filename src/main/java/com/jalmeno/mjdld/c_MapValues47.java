/*
 * Holds a c_Map56; each p_ObjectEnumerator call returns a new c_ValueEnumerator47 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues47
{
	c_Map56 m_map = null;
	
	public final c_MapValues47 m_MapValues_new(c_Map56 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator47 p_ObjectEnumerator(){
		return new c_ValueEnumerator47().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

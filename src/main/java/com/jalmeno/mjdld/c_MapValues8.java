/*
 * Holds a c_Map30; each p_ObjectEnumerator call returns a new c_ValueEnumerator8 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues8
{
	c_Map30 m_map = null;
	
	public final c_MapValues8 m_MapValues_new(c_Map30 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator8 p_ObjectEnumerator(){
		return new c_ValueEnumerator8().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

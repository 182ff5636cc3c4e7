/*
 * Holds a c_Map22; each p_ObjectEnumerator call returns a new c_ValueEnumerator30 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues30
{
	c_Map22 m_map = null;
	
	public final c_MapValues30 m_MapValues_new(c_Map22 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator30 p_ObjectEnumerator(){
		return new c_ValueEnumerator30().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

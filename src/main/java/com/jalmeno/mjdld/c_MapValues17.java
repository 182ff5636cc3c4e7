/*
 * Holds a c_Map59; each p_ObjectEnumerator call returns a new c_ValueEnumerator17 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues17
{
	c_Map59 m_map = null;
	
	public final c_MapValues17 m_MapValues_new(c_Map59 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator17 p_ObjectEnumerator(){
		return new c_ValueEnumerator17().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

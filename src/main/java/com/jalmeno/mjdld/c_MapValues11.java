/*
 * Holds a c_Map41; each p_ObjectEnumerator call returns a new c_ValueEnumerator11 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues11
{
	c_Map41 m_map = null;
	
	public final c_MapValues11 m_MapValues_new(c_Map41 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator11 p_ObjectEnumerator(){
		return new c_ValueEnumerator11().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

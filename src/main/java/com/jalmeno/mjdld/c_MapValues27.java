/*
 * Holds a c_Map75; each p_ObjectEnumerator call returns a new c_ValueEnumerator27 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues27
{
	c_Map75 m_map = null;
	
	public final c_MapValues27 m_MapValues_new(c_Map75 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator27 p_ObjectEnumerator(){
		return new c_ValueEnumerator27().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map47; each p_ObjectEnumerator call returns a new c_ValueEnumerator12 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues12
{
	c_Map47 m_map = null;
	
	public final c_MapValues12 m_MapValues_new(c_Map47 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator12 p_ObjectEnumerator(){
		return new c_ValueEnumerator12().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

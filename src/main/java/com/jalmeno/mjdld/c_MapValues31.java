/*
 * Holds a c_Map13; each p_ObjectEnumerator call returns a new c_ValueEnumerator31 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues31
{
	c_Map13 m_map = null;
	
	public final c_MapValues31 m_MapValues_new(c_Map13 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator31 p_ObjectEnumerator(){
		return new c_ValueEnumerator31().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

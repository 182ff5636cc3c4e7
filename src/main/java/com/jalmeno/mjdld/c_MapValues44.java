/*
 * Holds a c_Map115; each p_ObjectEnumerator call returns a new c_ValueEnumerator44 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues44
{
	c_Map115 m_map = null;
	
	public final c_MapValues44 m_MapValues_new(c_Map115 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator44 p_ObjectEnumerator(){
		return new c_ValueEnumerator44().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

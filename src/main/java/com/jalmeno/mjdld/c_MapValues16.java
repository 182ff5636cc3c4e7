/*
 * Holds a c_Map58; each p_ObjectEnumerator call returns a new c_ValueEnumerator16 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues16
{
	c_Map58 m_map = null;
	
	public final c_MapValues16 m_MapValues_new(c_Map58 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator16 p_ObjectEnumerator(){
		return new c_ValueEnumerator16().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map31; each p_ObjectEnumerator call returns a new c_ValueEnumerator20 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues20
{
	c_Map31 m_map = null;
	
	public final c_MapValues20 m_MapValues_new(c_Map31 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator20 p_ObjectEnumerator(){
		return new c_ValueEnumerator20().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

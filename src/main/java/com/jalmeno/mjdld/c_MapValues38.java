/*
 * Holds a c_Map60; each p_ObjectEnumerator call returns a new c_ValueEnumerator38 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues38
{
	c_Map60 m_map = null;
	
	public final c_MapValues38 m_MapValues_new(c_Map60 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator38 p_ObjectEnumerator(){
		return new c_ValueEnumerator38().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

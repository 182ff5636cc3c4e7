/*
 * Holds a c_Map55; each p_ObjectEnumerator call returns a new c_ValueEnumerator46 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues46
{
	c_Map55 m_map = null;
	
	public final c_MapValues46 m_MapValues_new(c_Map55 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator46 p_ObjectEnumerator(){
		return new c_ValueEnumerator46().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

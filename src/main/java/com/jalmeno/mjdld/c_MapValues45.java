/*
 * Holds a c_Map117; each p_ObjectEnumerator call returns a new c_ValueEnumerator45 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues45
{
	c_Map117 m_map = null;
	
	public final c_MapValues45 m_MapValues_new(c_Map117 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator45 p_ObjectEnumerator(){
		return new c_ValueEnumerator45().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map46; each p_ObjectEnumerator call returns a new c_ValueEnumerator52 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues52
{
	c_Map46 m_map = null;
	
	public final c_MapValues52 m_MapValues_new(c_Map46 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator52 p_ObjectEnumerator(){
		return new c_ValueEnumerator52().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map37; each p_ObjectEnumerator call returns a new c_ValueEnumerator6 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues6
{
	c_Map37 m_map = null;
	
	public final c_MapValues6 m_MapValues_new(c_Map37 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator6 p_ObjectEnumerator(){
		return new c_ValueEnumerator6().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

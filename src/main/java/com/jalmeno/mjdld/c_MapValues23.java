/*
 * Holds a c_Map67; each p_ObjectEnumerator call returns a new c_ValueEnumerator23 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues23
{
	c_Map67 m_map = null;
	
	public final c_MapValues23 m_MapValues_new(c_Map67 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator23 p_ObjectEnumerator(){
		return new c_ValueEnumerator23().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

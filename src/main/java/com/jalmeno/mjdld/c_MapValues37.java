/*
 * Holds a c_Map107; each p_ObjectEnumerator call returns a new c_ValueEnumerator37 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues37
{
	c_Map107 m_map = null;
	
	public final c_MapValues37 m_MapValues_new(c_Map107 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator37 p_ObjectEnumerator(){
		return new c_ValueEnumerator37().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

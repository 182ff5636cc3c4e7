/*
 * Holds a c_Map42; each p_ObjectEnumerator call returns a new c_ValueEnumerator48 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues48
{
	c_Map42 m_map = null;
	
	public final c_MapValues48 m_MapValues_new(c_Map42 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator48 p_ObjectEnumerator(){
		return new c_ValueEnumerator48().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

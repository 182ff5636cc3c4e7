/*
 * Holds a c_Map105; each p_ObjectEnumerator call returns a new c_ValueEnumerator36 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues36
{
	c_Map105 m_map = null;
	
	public final c_MapValues36 m_MapValues_new(c_Map105 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator36 p_ObjectEnumerator(){
		return new c_ValueEnumerator36().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

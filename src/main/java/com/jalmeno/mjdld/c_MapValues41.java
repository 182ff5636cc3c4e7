/*
 * Holds a c_Map111; each p_ObjectEnumerator call returns a new c_ValueEnumerator41 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues41
{
	c_Map111 m_map = null;
	
	public final c_MapValues41 m_MapValues_new(c_Map111 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator41 p_ObjectEnumerator(){
		return new c_ValueEnumerator41().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Holds a c_Map26; each p_ObjectEnumerator call returns a new c_ValueEnumerator24 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues24
{
	c_Map26 m_map = null;
	
	public final c_MapValues24 m_MapValues_new(c_Map26 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator24 p_ObjectEnumerator(){
		return new c_ValueEnumerator24().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

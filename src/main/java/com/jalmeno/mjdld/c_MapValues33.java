/*
 * Holds a c_Map18; each p_ObjectEnumerator call returns a new c_ValueEnumerator33 started at its
 * p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapValues33
{
	c_Map18 m_map = null;
	
	public final c_MapValues33 m_MapValues_new(c_Map18 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator33 p_ObjectEnumerator(){
		return new c_ValueEnumerator33().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}

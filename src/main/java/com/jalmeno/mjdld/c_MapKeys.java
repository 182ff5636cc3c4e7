/*
 * Holds a c_Map7 and returns a new c_KeyEnumerator started at its p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapKeys
{
	c_Map7 m_map = null;
	
	public final c_MapKeys m_MapKeys_new(c_Map7 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return new c_KeyEnumerator().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}

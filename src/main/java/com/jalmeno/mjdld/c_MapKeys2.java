/*
 * Holds a c_Map13 and returns a new c_KeyEnumerator2 started at its p_FirstNode.
 */
package com.jalmeno.mjdld;

class c_MapKeys2
{
	c_Map13 m_map = null;
	
	public final c_MapKeys2 m_MapKeys_new(c_Map13 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator2 p_ObjectEnumerator(){
		return new c_KeyEnumerator2().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}

/*
 * Iterates a c_Deque2 from head to tail: m__index starts at -1, NextObject pre-increments it and
 * reads Get2, and HasNext turns false once the index reaches Length()-1.
 */
package com.jalmeno.mjdld;

class c_Enumerator10 extends Object{
	c_Deque2 m__deque;
	int m__index;
	public c_Enumerator10(){
		m__deque=null;
		m__index=-1;
	}
	public final c_Enumerator10 m_Enumerator_new(c_Deque2 t_deque){
		m__deque=t_deque;
		return this;
	}
	public final c_Enumerator10 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m__index<m__deque.p_Length()-1;
	}
	public final c_sGhostEffectPosition p_NextObject(){
		m__index+=1;
		return m__deque.p_Get2(m__index);
	}
}

/*
 * Self-linked sentinel head of a circular list; GetNode returns null for it.
 */
package com.jalmeno.mjdld;

class c_HeadNode25 extends c_Node39 {
	public c_HeadNode25(){
	}
	public final c_HeadNode25 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
	@Override
	public final c_Node39 p_GetNode(){
		return null;
	}
}

/*
 * Self-linked sentinel head of a circular list; GetNode returns null for it.
 */
package com.jalmeno.mjdld;

class c_HeadNode extends c_Node2 {
	public c_HeadNode(){
	}
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
	@Override
	public final c_Node2 p_GetNode(){
		return null;
	}
}

/*
 * Self-linked sentinel head of the font-base list; GetNode returns null for it.
 */
package com.jalmeno.mjdld;

class c_HeadNode31 extends c_Node85 {
	public c_HeadNode31(){
	}
	public final c_HeadNode31 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
	@Override
	public final c_Node85 p_GetNode(){
		return null;
	}
}

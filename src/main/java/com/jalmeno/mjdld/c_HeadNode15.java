/*
 * Circular-list sentinel that links to itself; its GetNode override returns null.
 */
package com.jalmeno.mjdld;

class c_HeadNode15 extends c_Node25 {
	public c_HeadNode15(){
	}
	public final c_HeadNode15 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
	@Override
	public final c_Node25 p_GetNode(){
		return null;
	}
}

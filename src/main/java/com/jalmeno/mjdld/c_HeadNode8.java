/*
 * Head node linked to itself on creation; GetNode on it returns null.
 */
package com.jalmeno.mjdld;

class c_HeadNode8 extends c_Node14
{
	c_HeadNode8() {}
	public final c_HeadNode8 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node14)this;
		m__pred=(c_Node14)this;
		return this;
	}
	public final c_Node14 p_GetNode(){
		return null;
	}
}

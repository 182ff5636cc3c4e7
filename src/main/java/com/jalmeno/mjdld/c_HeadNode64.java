/*
 * Head node linked to itself on creation; GetNode on it always returns null.
 */
package com.jalmeno.mjdld;

class c_HeadNode64 extends c_Node182
{
	c_HeadNode64() {}
	public final c_HeadNode64 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node182)this;
		m__pred=(c_Node182)this;
		return this;
	}
	public final c_Node182 p_GetNode(){
		return null;
	}
}

/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode47 extends c_Node143
{
	c_HeadNode47() {}
	public final c_HeadNode47 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node143)this;
		m__pred=(c_Node143)this;
		return this;
	}
}

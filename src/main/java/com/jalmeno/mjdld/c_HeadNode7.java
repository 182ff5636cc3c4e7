/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode7 extends c_Node13
{
	c_HeadNode7() {}
	public final c_HeadNode7 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node13)this;
		m__pred=(c_Node13)this;
		return this;
	}
}

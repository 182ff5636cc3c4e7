/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode54 extends c_Node160
{
	c_HeadNode54() {}
	public final c_HeadNode54 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node160)this;
		m__pred=(c_Node160)this;
		return this;
	}
}

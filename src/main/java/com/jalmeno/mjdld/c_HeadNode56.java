/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode56 extends c_Node163
{
	c_HeadNode56() {}
	public final c_HeadNode56 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node163)this;
		m__pred=(c_Node163)this;
		return this;
	}
}

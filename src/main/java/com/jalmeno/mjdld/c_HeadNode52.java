/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode52 extends c_Node158
{
	c_HeadNode52() {}
	public final c_HeadNode52 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node158)this;
		m__pred=(c_Node158)this;
		return this;
	}
}

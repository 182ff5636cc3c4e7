/*
 * Sentinel head of a circular list; initializing points both links at itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode11 extends c_Node20 {
	public c_HeadNode11(){
	}
	public final c_HeadNode11 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
}

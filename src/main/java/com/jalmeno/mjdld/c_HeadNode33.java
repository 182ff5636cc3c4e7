/*
 * Sentinel list head whose initializer links succ and pred to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode33 extends c_Node89 {
	public c_HeadNode33(){
	}
	public final c_HeadNode33 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
}

/*
 * Doubly linked list node holding one String, which stays empty until m_Node_new stores t_data.
 */
package com.jalmeno.mjdld;

class c_Node22 {
	c_Node22 m__succ=null;
	c_Node22 m__pred=null;
	String m__data="";
	public c_Node22() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node22 m_Node_new(c_Node22 t_succ,c_Node22 t_pred,String t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Returns this unlinked, with null m__succ and m__pred.
	 */
	public final c_Node22 m_Node_new2() {
		return this;
	}
}

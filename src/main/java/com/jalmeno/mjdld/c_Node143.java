/*
 * Node of a doubly linked list holding one c_sUnchain, linked to its neighbours through m__succ
 * and m__pred.
 */
package com.jalmeno.mjdld;

class c_Node143 {
	c_Node143 m__succ=null;
	c_Node143 m__pred=null;
	c_sUnchain m__data=null;
	public c_Node143() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node143 m_Node_new(c_Node143 t_succ,c_Node143 t_pred,c_sUnchain t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Returns this node unlinked, with both links and m__data still null.
	 */
	public final c_Node143 m_Node_new2() {
		return this;
	}
}

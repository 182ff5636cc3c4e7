/*
 * Node of a doubly linked list that carries one c_sBuffDamage between its m__pred and m__succ
 * neighbours.
 */
package com.jalmeno.mjdld;

class c_Node158 {
	c_Node158 m__succ=null;
	c_Node158 m__pred=null;
	c_sBuffDamage m__data=null;
	public c_Node158() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node158 m_Node_new(c_Node158 t_succ,c_Node158 t_pred,c_sBuffDamage t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Returns this node unlinked, with both links still null and no data.
	 */
	public final c_Node158 m_Node_new2() {
		return this;
	}
}

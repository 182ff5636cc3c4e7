/*
 * List node holding one float (0.0f by default) with neighbour links, which stay null when created
 * through m_Node_new2.
 */
package com.jalmeno.mjdld;

class c_Node123 {
	c_Node123 m__succ=null;
	c_Node123 m__pred=null;
	float m__data=0.0f;
	public c_Node123() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node123 m_Node_new(c_Node123 t_succ,c_Node123 t_pred,float t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		// Both neighbours must be non-null, because their back links are set to this node right
		// away.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node123 m_Node_new2() {
		return this;
	}
}

package com.jalmeno.mjdld;

class c_Node85 {
	c_Node85 m__succ=null;
	c_Node85 m__pred=null;
	c_FontBase m__data=null;
	public c_Node85() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node85 m_Node_new(c_Node85 t_succ,c_Node85 t_pred,c_FontBase t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node85 m_Node_new2() {
		return this;
	}
	/**
	 * The list's head node answers null instead.
	 */
	public c_Node85 p_GetNode() {
		return this;
	}
	/**
	 * The next node, or null past the last one.
	 */
	public final c_Node85 p__Next() {
		return m__succ.p_GetNode();
	}
}

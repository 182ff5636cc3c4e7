package com.jalmeno.mjdld;

class c_Node5 {
	c_Node5 m__succ=null;
	c_Node5 m__pred=null;
	c_sObject m__data=null;
	public c_Node5() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node5 m_Node_new(c_Node5 t_succ,c_Node5 t_pred,c_sObject t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node5 m_Node_new2() {
		return this;
	}
	/**
	 * Unlinks the neighbours from this node; this node keeps its own links, so an
	 * enumerator standing on it can still step on.
	 */
	public final int p_Remove3() {
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
	/**
	 * The list's head node answers null instead.
	 */
	public c_Node5 p_GetNode() {
		return this;
	}
	/**
	 * The next node, or null past the last one.
	 */
	public final c_Node5 p__Next() {
		return m__succ.p_GetNode();
	}
	/**
	 * The previous node, or null before the first one.
	 */
	public final c_Node5 p__Prev() {
		return m__pred.p_GetNode();
	}
}

package com.jalmeno.mjdld;

class c_Node3 {
	c_Node3 m__succ=null;
	c_Node3 m__pred=null;
	xdInputfield m__data=null;
	public c_Node3() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node3 m_Node_new(c_Node3 t_succ,c_Node3 t_pred,xdInputfield t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node3 m_Node_new2() {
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
}

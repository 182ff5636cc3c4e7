/*
 * List node holding one c_PlayerDonateCfg with successor and predecessor links, which stay null
 * when created through m_Node_new2.
 */
package com.jalmeno.mjdld;

class c_Node124 {
	c_Node124 m__succ=null;
	c_Node124 m__pred=null;
	c_PlayerDonateCfg m__data=null;
	public c_Node124() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node124 m_Node_new(c_Node124 t_succ,c_Node124 t_pred,c_PlayerDonateCfg t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		// Both neighbours must be non-null, because their back links are set to this node right
		// away.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node124 m_Node_new2() {
		return this;
	}
}

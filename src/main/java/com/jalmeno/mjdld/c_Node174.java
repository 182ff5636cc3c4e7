/*
 * Doubly linked list node holding one c_gTreasureFormationInfo in m__data, linked to neighbours
 * through m__succ and m__pred.
 */
package com.jalmeno.mjdld;

class c_Node174 {
	c_Node174 m__succ=null;
	c_Node174 m__pred=null;
	c_gTreasureFormationInfo m__data=null;
	public c_Node174() {
	}
	/**
	 * Links this node in between t_pred and t_succ.
	 */
	public final c_Node174 m_Node_new(c_Node174 t_succ,c_Node174 t_pred,c_gTreasureFormationInfo t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		// Dereferences both neighbours, so neither may be null.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node174 m_Node_new2() {
		return this;
	}
}

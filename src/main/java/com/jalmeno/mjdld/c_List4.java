package com.jalmeno.mjdld;

class c_List4 {
	c_Node6 m__head=(new c_HeadNode4().m_HeadNode_new());
	public c_List4() {
	}
	public final c_List4 m_List_new() {
		return this;
	}
	public final c_Node6 p_AddLast4(c_Tween t_data) {
		return new c_Node6().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * The list must not be empty, as for p_First.
	 */
	public final c_Tween p_RemoveFirst() {
		c_Tween t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove3();
		return t_data;
	}
}

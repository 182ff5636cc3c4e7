package com.jalmeno.mjdld;

class c_List53 {
	c_Node159 m__head=(new c_HeadNode53().m_HeadNode_new());
	public c_List53() {
	}
	public final c_List53 m_List_new() {
		return this;
	}
	public final c_Node159 p_AddLast53(c_sLogAtkInfo t_data) {
		return new c_Node159().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		int t_n=0;
		c_Node159 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * The list must not be empty, or this reads the head's own data.
	 */
	public final c_sLogAtkInfo p_First() {
		return m__head.m__succ.m__data;
	}
	/**
	 * The list must not be empty, as for p_First.
	 */
	public final c_sLogAtkInfo p_RemoveFirst() {
		c_sLogAtkInfo t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove3();
		return t_data;
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
}

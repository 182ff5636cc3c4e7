package com.jalmeno.mjdld;

class c_List41 {
	c_Node124 m__head=(new c_HeadNode41().m_HeadNode_new());
	public c_List41() {
	}
	public final c_List41 m_List_new() {
		return this;
	}
	public final c_Node124 p_AddLast41(c_PlayerDonateCfg t_data) {
		return new c_Node124().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_PlayerDonateCfg p_Get2(int t__index) {
		int t_index=0;
		c_Node124 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		bb_std_lang.error("index out size(List::Get)");
		return null;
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

package com.jalmeno.mjdld;

class c_List62 {
	c_Node177 m__head=(new c_HeadNode62().m_HeadNode_new());
	public c_List62() {
	}
	public final c_List62 m_List_new() {
		return this;
	}
	public final c_Node177 p_AddLast62(c_sCheckBox t_data) {
		return new c_Node177().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		int t_n=0;
		c_Node177 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sCheckBox p_Get2(int t__index) {
		int t_index=0;
		c_Node177 t_node=m__head.m__succ;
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
	public final c_Enumerator47 p_ObjectEnumerator() {
		return new c_Enumerator47().m_Enumerator_new(this);
	}
}

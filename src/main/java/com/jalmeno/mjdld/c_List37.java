package com.jalmeno.mjdld;

class c_List37 {
	c_Node104 m__head=(new c_HeadNode37().m_HeadNode_new());
	public c_List37() {
	}
	public final c_List37 m_List_new() {
		return this;
	}
	public final c_Node104 p_AddLast37(c_sRechargeStateInfo t_data) {
		return new c_Node104().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		int t_n=0;
		c_Node104 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sRechargeStateInfo p_Get2(int t__index) {
		int t_index=0;
		c_Node104 t_node=m__head.m__succ;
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
	public final c_Enumerator41 p_ObjectEnumerator() {
		return new c_Enumerator41().m_Enumerator_new(this);
	}
}

package com.jalmeno.mjdld;

class c_List40 {
	c_Node123 m__head=(new c_HeadNode40().m_HeadNode_new());
	public c_List40() {
	}
	public final c_List40 m_List_new() {
		return this;
	}
	public final c_Node123 p_AddLast40(float t_data) {
		return new c_Node123().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives 0.0f.
	 */
	public final float p_Get2(int t__index) {
		int t_index=0;
		c_Node123 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		bb_std_lang.error("index out size(List::Get)");
		return 0.0f;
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

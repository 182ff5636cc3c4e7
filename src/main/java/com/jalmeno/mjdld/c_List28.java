package com.jalmeno.mjdld;

class c_List28 {
	c_Node52 m__head=(new c_HeadNode28().m_HeadNode_new());
	public c_List28() {
	}
	public final c_List28 m_List_new() {
		return this;
	}
	public final c_Node52 p_AddLast28(c_sLayer t_data) {
		return new c_Node52().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node52 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sLayer p_Get2(int t__index) {
		int t_index=0;
		c_Node52 t_node=m__head.m__succ;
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
	public final c_Enumerator16 p_ObjectEnumerator() {
		return new c_Enumerator16().m_Enumerator_new(this);
	}
}

package com.jalmeno.mjdld;

class c_List20 {
	c_Node33 m__head=(new c_HeadNode20().m_HeadNode_new());
	public c_List20() {
	}
	public final c_List20 m_List_new() {
		return this;
	}
	public final c_Node33 p_AddLast20(c_sIAPItemCfg t_data) {
		return new c_Node33().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sIAPItemCfg p_Get2(int t__index) {
		int t_index=0;
		c_Node33 t_node=m__head.m__succ;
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
	public final c_Enumerator13 p_ObjectEnumerator() {
		return new c_Enumerator13().m_Enumerator_new(this);
	}
}

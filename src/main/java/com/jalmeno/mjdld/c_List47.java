/*
 * Holds c_sUnchain items in a ring closed by the sentinel m__head; items are appended at the end,
 * counted by a full walk, and read by position.
 */
package com.jalmeno.mjdld;

class c_List47 {
	c_Node143 m__head=(new c_HeadNode47().m_HeadNode_new());
	public c_List47() {
	}
	public final c_List47 m_List_new() {
		return this;
	}
	public final c_Node143 p_AddLast47(c_sUnchain t_data) {
		return new c_Node143().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		int t_n=0;
		c_Node143 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sUnchain p_Get2(int t__index) {
		int t_index=0;
		c_Node143 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			// With three items, index 2 matches on the third step; a negative or too large index
			// never matches, so the walk ends at the head.
			if(t__index==t_index) {
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		bb_std_lang.error("index out size(List::Get)");
		return null;
	}
}

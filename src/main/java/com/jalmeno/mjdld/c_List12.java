/*
 * Sentinel-headed list of strings with append, clear, count, enumeration and two positional
 * lookups that differ on a bad index.
 */
package com.jalmeno.mjdld;

class c_List12 {
	c_Node22 m__head=(new c_HeadNode12().m_HeadNode_new());
	public c_List12() {
	}
	public final c_List12 m_List_new() {
		return this;
	}
	public final c_Node22 p_AddLast12(String t_data) {
		return new c_Node22().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List12 m_List_new2(String[] t_data) {
		String[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			String t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast12(t_t);
		}
		return this;
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final int p_Clear2() {
		// Clears in constant time by relinking the head to itself.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator30 p_ObjectEnumerator() {
		return new c_Enumerator30().m_Enumerator_new(this);
	}
	public final int p_Count() {
		int t_n=0;
		c_Node22 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final String p_Get2(int t__index) {
		// An out-of-range index, negative or at least the count, reaches the error call and yields
		// an empty string.
		int t_index=0;
		c_Node22 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		bb_std_lang.error("index out size(List::Get)");
		return "";
	}
	public final c_Node22 p_GetNode2(int t__index) {
		// Same walk as p_Get2 but returns the node itself, and null instead of an error when the
		// index is out of range, such as index 2 in a two-item list.
		int t_index=0;
		c_Node22 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		return null;
	}
}

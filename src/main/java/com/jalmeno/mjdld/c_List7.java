package com.jalmeno.mjdld;

class c_List7 {
	c_Node13 m__head=(new c_HeadNode7().m_HeadNode_new());
	public c_List7() {
	}
	public final c_List7 m_List_new() {
		return this;
	}
	public final c_Node13 p_AddLast7(NativeHttp t_data) {
		return new c_Node13().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals5(NativeHttp t_lhs,NativeHttp t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node13 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach6(NativeHttp t_value) {
		c_Node13 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node13 t_succ=t_node.m__succ;
			if(this.p_Equals5(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove8(NativeHttp t_value) {
		this.p_RemoveEach6(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator5 p_ObjectEnumerator() {
		return new c_Enumerator5().m_Enumerator_new(this);
	}
}

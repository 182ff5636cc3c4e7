package com.jalmeno.mjdld;

class c_List3 {
	c_Node5 m__head=(new c_HeadNode3().m_HeadNode_new());
	public c_List3() {
	}
	public final c_List3 m_List_new() {
		return this;
	}
	public final c_Node5 p_AddLast3(c_sObject t_data) {
		return new c_Node5().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Zero-based: the new element goes before the one at t__index, or last when
	 * t__index is past the end.
	 */
	public final c_Node5 p_Insert(int t__index,c_sObject t_data) {
		int t_index=0;
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head && t_index<t__index) {
			t_node=t_node.m__succ;
			t_index+=1;
		}
		return new c_Node5().m_Node_new(t_node,t_node.m__pred,t_data);
	}
	public boolean p_Equals3(c_sObject t_lhs,c_sObject t_rhs) {
		return t_lhs==t_rhs;
	}
	/**
	 * Sort orders by this; a subclass that sorts gives its own.
	 */
	public int p_Compare2(c_sObject t_lhs,c_sObject t_rhs) {
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sObject p_Get2(int t__index) {
		int t_index=0;
		c_Node5 t_node=m__head.m__succ;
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
	public final c_Node5 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	public final boolean p_Contains(c_sObject t_value) {
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(this.p_Equals3(t_node.m__data,t_value)) {
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach3(c_sObject t_value) {
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node5 t_succ=t_node.m__succ;
			if(this.p_Equals3(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove5(c_sObject t_value) {
		this.p_RemoveEach3(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_sObject[] p_ToArray() {
		c_sObject[] t_arr=new c_sObject[this.p_Count()];
		int t_i=0;
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_arr[t_i]=t_node.m__data;
			t_i+=1;
			t_node=t_node.m__succ;
		}
		return t_arr;
	}
	public final c_Enumerator3 p_ObjectEnumerator() {
		return new c_Enumerator3().m_Enumerator_new(this);
	}
	public final c_BackwardsList p_Backwards() {
		return new c_BackwardsList().m_BackwardsList_new(this);
	}
	/**
	 * Bottom-up merge sort of the ring by p_Compare2: runs of 1, 2, 4... nodes are merged
	 * pairwise until one pass makes a single merge. Ascending when t_ascending is
	 * non-zero, descending otherwise; equal elements keep their order.
	 */
	public final int p_Sort(int t_ascending) {
		int t_ccsgn=-1;
		if(t_ascending!=0) {
			t_ccsgn=1;
		}
		int t_insize=1;
		do {
			int t_merges=0;
			c_Node5 t_tail=m__head;
			c_Node5 t_p=m__head.m__succ;
			while(t_p!=m__head) {
				t_merges+=1;
				c_Node5 t_q=t_p.m__succ;
				int t_qsize=t_insize;
				int t_psize=1;
				while(t_psize<t_insize && t_q!=m__head) {
					t_psize+=1;
					t_q=t_q.m__succ;
				}
				do {
					c_Node5 t_t=null;
					if(t_psize!=0 && t_qsize!=0 && t_q!=m__head) {
						int t_cc=this.p_Compare2(t_p.m__data,t_q.m__data)*t_ccsgn;
						if(t_cc<=0) {
							t_t=t_p;
							t_p=t_p.m__succ;
							t_psize-=1;
						}else {
							t_t=t_q;
							t_q=t_q.m__succ;
							t_qsize-=1;
						}
					}else if(t_psize!=0) {
						t_t=t_p;
						t_p=t_p.m__succ;
						t_psize-=1;
					}else if(t_qsize!=0 && t_q!=m__head) {
						t_t=t_q;
						t_q=t_q.m__succ;
						t_qsize-=1;
					}else {
						break;
					}
					t_t.m__pred=t_tail;
					t_tail.m__succ=t_t;
					t_tail=t_t;
				}while(true);
				t_p=t_q;
			}
			t_tail.m__succ=m__head;
			m__head.m__pred=t_tail;
			if(t_merges<=1) {
				return 0;
			}
			t_insize*=2;
		}while(true);
	}
}

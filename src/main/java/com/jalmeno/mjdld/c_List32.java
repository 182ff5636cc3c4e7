package com.jalmeno.mjdld;

class c_List32 {
	c_Node86 m__head=(new c_HeadNode32().m_HeadNode_new());
	public c_List32() {
	}
	public final c_List32 m_List_new() {
		return this;
	}
	public final c_Node86 p_AddLast32(c_sMarqueeInfo t_data) {
		return new c_Node86().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals9(c_sMarqueeInfo t_lhs,c_sMarqueeInfo t_rhs) {
		return t_lhs==t_rhs;
	}
	/**
	 * Sort orders by this; a subclass that sorts gives its own.
	 */
	public int p_Compare4(c_sMarqueeInfo t_lhs,c_sMarqueeInfo t_rhs) {
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach8(c_sMarqueeInfo t_value) {
		c_Node86 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node86 t_succ=t_node.m__succ;
			if(this.p_Equals9(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove10(c_sMarqueeInfo t_value) {
		this.p_RemoveEach8(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator19 p_ObjectEnumerator() {
		return new c_Enumerator19().m_Enumerator_new(this);
	}
	/**
	 * Bottom-up merge sort of the ring by p_Compare4: runs of 1, 2, 4... nodes are merged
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
			c_Node86 t_tail=m__head;
			c_Node86 t_p=m__head.m__succ;
			while(t_p!=m__head) {
				t_merges+=1;
				c_Node86 t_q=t_p.m__succ;
				int t_qsize=t_insize;
				int t_psize=1;
				while(t_psize<t_insize && t_q!=m__head) {
					t_psize+=1;
					t_q=t_q.m__succ;
				}
				do {
					c_Node86 t_t=null;
					if(t_psize!=0 && t_qsize!=0 && t_q!=m__head) {
						int t_cc=this.p_Compare4(t_p.m__data,t_q.m__data)*t_ccsgn;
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

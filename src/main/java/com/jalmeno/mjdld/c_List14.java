/*
 * Sentinel-headed list of c_sAnimationObjectSkinNode filled from an array in array order, with
 * enumeration and positional lookup.
 */
package com.jalmeno.mjdld;

class c_List14 {
	c_Node24 m__head=(new c_HeadNode14().m_HeadNode_new());
	public c_List14() {
	}
	public final c_List14 m_List_new() {
		return this;
	}
	public final c_Node24 p_AddLast14(c_sAnimationObjectSkinNode t_data) {
		return new c_Node24().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List14 m_List_new2(c_sAnimationObjectSkinNode[] t_data) {
		c_sAnimationObjectSkinNode[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			c_sAnimationObjectSkinNode t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast14(t_t);
		}
		return this;
	}
	public final c_Enumerator9 p_ObjectEnumerator() {
		return new c_Enumerator9().m_Enumerator_new(this);
	}
	public final c_sAnimationObjectSkinNode p_Get2(int t__index) {
		// Walks from the first element counting positions; an index outside 0 to count minus 1
		// reaches the error call and returns null.
		int t_index=0;
		c_Node24 t_node=m__head.m__succ;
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
}

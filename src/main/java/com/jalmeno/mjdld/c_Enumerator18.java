package com.jalmeno.mjdld;

class c_Enumerator18 {
	c_List30 m__list=null;
	c_Node55 m__curr=null;
	public c_Enumerator18() {
	}
	public final c_Enumerator18 m_Enumerator_new(c_List30 t_list) {
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	/**
	 * Steps past nodes whose successor no longer links back to them: a node removed
	 * during the walk is skipped, and the walk goes on from its old successor.
	 */
	public final boolean p_HasNext() {
		while(m__curr.m__succ.m__pred!=m__curr) {
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	/**
	 * Moves on before handing out the data, so the caller may remove that element.
	 */
	public final int p_NextObject() {
		int t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}

package com.jalmeno.mjdld;

/**
 * Map from int keys to c_sOccupation values: a red-black tree ordered by the subclass's compare, so
 * enumeration runs in key order.
 */
abstract class c_Map94
{
	c_Node139 m_root=null;
	public final c_Map94 m_Map_new(){
		return this;
	}
	public abstract int p_Compare3(int t_lhs,int t_rhs);
	public final void p_Clear2(){
		m_root=null;
	}
}

/*
 * Adds an m_sortid comparison for equipment records.
 */
package com.jalmeno.mjdld;

class c_gEquipSortList extends c_List59{
	public final c_gEquipSortList m_gEquipSortList_new(){
		super.m_List_new();
		return this;
	}
	/**
	 * Returns rhs minus lhs: lhs 5 and rhs 2 gives -3.
	 */
	public final int p_Compare6(c_gEquipFormationInfo t_lhs,c_gEquipFormationInfo t_rhs){
		return t_rhs.m_sortid-t_lhs.m_sortid;
	}
}

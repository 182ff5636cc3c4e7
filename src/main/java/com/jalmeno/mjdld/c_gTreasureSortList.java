/*
 * Holds treasure formation entries. Compare7 returns rhs.m_sortid minus lhs.m_sortid, so the
 * result is negative when lhs has the larger sort id.
 */
package com.jalmeno.mjdld;

class c_gTreasureSortList extends c_List60{
	public c_gTreasureSortList m_gTreasureSortList_new(){
		super.m_List_new();
		return this;
	}
	public int p_Compare7(c_gTreasureFormationInfo lhs,c_gTreasureFormationInfo rhs){
		return rhs.m_sortid-lhs.m_sortid;
	}
}

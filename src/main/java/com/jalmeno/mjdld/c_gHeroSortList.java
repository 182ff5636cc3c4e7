/*
 * Orders game-property entries by their "sortid" value, highest first, through a reversed
 * subtraction.
 */
package com.jalmeno.mjdld;

class c_gHeroSortList extends c_List58{
	public final c_gHeroSortList m_gHeroSortList_new(){
		super.m_List_new();
		return this;
	}	
	
	@Override public final int p_Compare5(c_sGameProperty t_a,c_sGameProperty t_b){
		return t_b.p_GetIntValue("sortid")-t_a.p_GetIntValue("sortid");
	}
}

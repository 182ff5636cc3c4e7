package com.jalmeno.mjdld;

/**
 * Refinement record: property name and values, treasure id and count, refine stones.
 */
class c_sTreasureRefine{
	String m_PropertyName="";
	c_List30 m_PropertyValue=new c_List30().m_List_new();
	int m_TreasureId=0;
	int m_TreasureNum=0;
	int m_RefineStones=0;
	int m_id=0;
	public final c_sTreasureRefine m_sTreasureRefine_new(){
		return this;
	}
}

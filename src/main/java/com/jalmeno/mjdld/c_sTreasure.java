/*
 * Treasure item data: place, aptitude, bonus map, level cap and four flags.
 */
package com.jalmeno.mjdld;

class c_sTreasure extends c_sBaseItem{
	int m_Place=0;
	int m_Aptitude=0;
	c_IntMap38 m_Bonuses=new c_IntMap38().m_IntMap_new();
	int m_MaxLv=0;
	boolean m_IsRefine=false;
	boolean m_IsMaterial=false;
	boolean m_IsRebirth=false;
	boolean m_IsMelt=false;
	public final c_sTreasure m_sTreasure_new(){
		super.m_sBaseItem_new();
		return this;
	}
}

/*
 * Holds one attack record of a battle log: round, attacker id, anger, skill time and id, defender
 * count, plus lists for attacker buffs, damage, buffs before and after, buff damage, removed buffs
 * and talents, each created empty.
 */
package com.jalmeno.mjdld;

class c_sLogAtkInfo{
	int m_round=0;
	int m_atkid=0;
	int m_atkanger=0;
	c_List30 m_atkbuff_List=new c_List30().m_List_new();
	int m_skilltime=0;
	int m_skillid=0;
	int m_defnum=0;
	c_List54 m_damage_List=new c_List54().m_List_new();
	c_List52 m_buffdamage_after_List=new c_List52().m_List_new();
	c_List52 m_buff_before_List=new c_List52().m_List_new();
	c_List52 m_buff_after_List=new c_List52().m_List_new();
	c_List52 m_buffdamage_before_List=new c_List52().m_List_new();
	c_List52 m_buff_remove_List=new c_List52().m_List_new();
	c_List55 m_talent_List=new c_List55().m_List_new();
	public c_sLogAtkInfo m_sLogAtkInfo_new(){
		return this;
	}
}

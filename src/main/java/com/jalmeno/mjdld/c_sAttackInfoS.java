/*
 * Data record for one attack against possibly several defenders, holding the attacker id, skill,
 * skill type and skill time (both starting at 1) plus lists of defender results, buff changes and
 * talents. Every list is created empty in the constructor, so callers can append to any of them
 * right away.
 */
package com.jalmeno.mjdld;

class c_sAttackInfoS{
	public final c_sAttackInfoS m_sAttackInfoS_new(){
		return this;	
	}
	int m_atk_id;
	c_List51 m_resetbuff_List;
	int m_skilltime;
	c_sSkill m_skill;
	int m_skill_type;
	c_List30 m_def_id_List;
	c_List30 m_type_List;
	c_List30 m_tag_damage_List;
	c_List30 m_tag_nowhp_List;
	c_List30 m_self_damage_List;
	c_List30 m_self_nowhp_List;
	c_List52 m_buffdamage_after_List;
	c_List52 m_buffdamage_before_List;
	c_List52 m_buff_before_List;
	c_List52 m_buff_after_List;
	c_List52 m_buff_remove_List;
	c_List55 m_talent_List;
	c_sAttackInfoS(){
		m_atk_id=0;
		m_resetbuff_List=(new c_List51()).m_List_new();
		m_skilltime=1;
		m_skill=null;
		m_skill_type=1;
		// Defender ids, types, and target and self damage and hp values all use c_List30, while
		// the five buff lists share c_List52.
		m_def_id_List=(new c_List30()).m_List_new();
		m_type_List=(new c_List30()).m_List_new();
		m_tag_damage_List=(new c_List30()).m_List_new();
		m_tag_nowhp_List=(new c_List30()).m_List_new();
		m_self_damage_List=(new c_List30()).m_List_new();
		m_self_nowhp_List=(new c_List30()).m_List_new();
		m_buffdamage_after_List=(new c_List52()).m_List_new();
		m_buffdamage_before_List=(new c_List52()).m_List_new();
		m_buff_before_List=(new c_List52()).m_List_new();
		m_buff_after_List=(new c_List52()).m_List_new();
		m_buff_remove_List=(new c_List52()).m_List_new();
		m_talent_List=(new c_List55()).m_List_new();
	}
}

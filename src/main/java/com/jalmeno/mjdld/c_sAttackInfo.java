/*
 * Data record for a single attack: attacker and defender characters, skill and skill type, and
 * damage and remaining-hp values for the target and for self; skill type starts at 1.
 */
package com.jalmeno.mjdld;

class c_sAttackInfo{
	public final c_sAttackInfo m_sAttackInfo_new(){
		return this;	
	}
	int m_type;
	c_sChar m_atk_char;
	c_sChar m_def_char;
	c_sSkill m_skill;
	int m_skill_type;
	int m_tag_damage;
	int m_tag_nowhp;
	int m_self_damage;
	int m_self_nowhp;
	c_sAttackInfo(){
		m_type=0;
		m_atk_char=null;
		m_def_char=null;
		m_skill=null;
		m_skill_type=1;
		m_tag_damage=0;
		m_tag_nowhp=0;
		m_self_damage=0;
		m_self_nowhp=0;
	}
}

/*
 * Holds one talent definition: name, description text, id, type, visibility flag, effect, timing,
 * priority, two parameters, two impact values and two talent effects. Strings start empty and ints
 * start at zero.
 */
package com.jalmeno.mjdld;

class c_sTalent {
	String m_name;
	String m_discretion;
	int m_id;
	int m_type;
	int m_isshow;
	String m_effect;
	int m_activetime;
	int m_lastingtime;
	int m_priority;
	String m_param1;
	String m_param2;
	String m_impactvalue1;
	String m_impactvalue2;
	String m_talenteffect1;
	String m_talenteffect2;
	c_sTalent(){
		this.m_name="";
		this.m_discretion="";
		this.m_id=0;
		this.m_type=0;
		this.m_isshow=0;
		this.m_effect="";
		this.m_activetime=0;
		this.m_lastingtime=0;
		this.m_priority=0;
		this.m_param1="";
		this.m_param2="";
		this.m_impactvalue1="";
		this.m_impactvalue2="";
		this.m_talenteffect1="";
		this.m_talenteffect2="";
	}
	public final c_sTalent m_sTalent_new(){
		return this;
	}
}

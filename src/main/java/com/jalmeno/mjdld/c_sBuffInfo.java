/*
 * Describes a buff with group, priority, effect, type, target and number. It also has three
 * parallel slots of impact property and impact type, plus a special-effect list.
 */
package com.jalmeno.mjdld;

class c_sBuffInfo{
	int m_id=0;
	String m_name="";
	int m_groupid=0;
	int m_priority=0;
	int m_effectid=0;
	int m_type=0;
	int m_target=0;
	int m_number=0;
	int[] m_impactproperty=new int[]{0,0,0};
	int[] m_impacttype=new int[]{0,0,0};
	int m_isclear=0;
	c_List12 m_specialeffect=new c_List12().m_List_new();

	public final c_sBuffInfo m_sBuffInfo_new(){
		return this;
	}
}

/*
 * Config for one equipment combo: name, description, type, a string map of add-on properties that
 * starts empty for each instance, a hero id and a key.
 */
package com.jalmeno.mjdld;

class c_sEquipmentComboCfg{
	String m_name="";
	String m_description="";
	String m_type="";
	c_StringMap15 m_addonProMap=new c_StringMap15().m_StringMap_new();
	int m_heroId=0;
	int m_key=0;
	public final c_sEquipmentComboCfg m_sEquipmentComboCfg_new(){
		return this;
	}
}

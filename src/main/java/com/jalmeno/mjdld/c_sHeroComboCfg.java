/*
 * Configuration record for one combo: a hero id list, four rate values, a name and a description.
 */
package com.jalmeno.mjdld;

class c_sHeroComboCfg{
	c_List30 m_heroidList=(new c_List30()).m_List_new();
	int m_hprate=0;
	int m_atkrate=0;
	int m_mdefrate=0;
	int m_pdefrate=0;
	String m_name="";
	String m_description="";
	int m_id=0;
	public final c_sHeroComboCfg m_sHeroComboCfg_new(){
		return this;
	}
}

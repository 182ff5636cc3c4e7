/*
 * Holds a battle log: attacker and defender lists, starting buffs, starting replies and the list
 * of log entries, all created empty with the object.
 */
package com.jalmeno.mjdld;

class c_sLogInfo{
	c_List50 m_atk=new c_List50().m_List_new();
	c_List50 m_def=new c_List50().m_List_new();
	c_List51 m_startbuffs=new c_List51().m_List_new();
	c_List52 m_startreplys=new c_List52().m_List_new();
	c_List53 m_log_List=new c_List53().m_List_new();
	public c_sLogInfo m_sLogInfo_new(){
		return this;
	}
	/**
	 * Clears each list instead of dropping it, so the lists stay non-null; the null checks cover
	 * fields that were set to null elsewhere.
	 */
	public int p_Discard(){
		if(m_atk!=null){
			m_atk.p_Clear2();
		}
		if(m_def!=null){
			m_def.p_Clear2();
		}
		if(m_startbuffs!=null){
			m_startbuffs.p_Clear2();
		}
		if(m_startreplys!=null){
			m_startreplys.p_Clear2();
		}
		if(m_log_List!=null){
			m_log_List.p_Clear2();
		}
		return 0;
	}
}

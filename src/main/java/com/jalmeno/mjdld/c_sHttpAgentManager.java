/*
 * Keeps a list of c_HttpAgent objects that p_Update polls. p_Add6 appends an agent to the end of
 * the list, and p_Remove9 removes one.
 */
package com.jalmeno.mjdld;

class c_sHttpAgentManager{
	c_List19 m_checkList=(new c_List19()).m_List_new();
	public final c_sHttpAgentManager m_sHttpAgentManager_new(){
		return this;
	}
	
	/**
	 * Polls agents in list order and stops at the first one whose p_Update returns true, so the
	 * agents after it wait until the next call. Always returns 0.
	 */
	public final int p_Update(){
		if(m_checkList.p_Count()!=0){
			c_Enumerator12 t_=m_checkList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_HttpAgent t_httpagent=t_.p_NextObject();
				if(t_httpagent.p_Update()){
					break;
				}
			}
		}
		return 0;
	}
	
	public final int p_Remove9(c_HttpAgent obj){
		m_checkList.p_Remove9(obj);
		return 0;
	}
	public final int p_Add6(c_HttpAgent obj){
		m_checkList.p_AddLast19(obj);
		return 0;
	}


}

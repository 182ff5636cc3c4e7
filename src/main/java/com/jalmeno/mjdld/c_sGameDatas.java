/*
 * Base data holder whose p_Discard calls the overridable p_OnDiscard; both hooks and p_Clear2 do
 * nothing here.
 */
package com.jalmeno.mjdld;

class c_sGameDatas{
	String m_dataName="";
	int m_dataFormat=0;
	public int p_OnDiscard(){
		return 0;
	}
	public final int p_Discard(){
		p_OnDiscard();
		return 0;
	}
	public final c_sGameDatas m_sGameDatas_new(){
		return this;
	}
	public int p_Clear2(){
		return 0;
	}
}

/*
 * Plain record of three level strings and an id, empty or zero initially.
 */
package com.jalmeno.mjdld;

class c_sHeroDropInfo{
	String m_NormalLevel="";
	String m_EliteLevel="";
	int m_Id=0;
	String m_SystemLevel="";
	public final c_sHeroDropInfo m_sHeroDropInfo_new(){
		return this;
	}
}

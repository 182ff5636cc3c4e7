/*
 * Data record for an activity: title, description, start and end timing, award timing, id, flag
 * and a picture name. Its string-keyed item map is created empty in the constructor, so a new
 * instance never has a null map.
 */
package com.jalmeno.mjdld;

class c_sActiveInfo{
	public final c_sActiveInfo m_sActiveInfo_new(){
		return this;	
	}
	c_StringMap18 m_Items;
	String m_Title;
	String m_Description;
	int m_EndTime;
	String m_AbsoluteStartTime;
	int m_RelativeStartTime;
	int m_id;
	int m_flag;
	String m_Pic1;
	int m_AwardEndTime;
	int m_AwardStartTime;
	c_sActiveInfo(){
		m_Items=(new c_StringMap18()).m_StringMap_new();
		m_Title="";
		m_Description="";
		m_EndTime=0;
		m_AbsoluteStartTime="";
		m_RelativeStartTime=0;
		m_id=0;
		m_flag=0;
		m_Pic1="";
		m_AwardEndTime=0;
		m_AwardStartTime=0;
	}
}

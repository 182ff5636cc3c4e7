/*
 * Data record for one activity entry, holding a rule key, arguments, award and display text, and
 * ordering values; its id is a string that starts as "0".
 */
package com.jalmeno.mjdld;

class c_sActiveItem{
	public final c_sActiveItem m_sActiveItem_new(){
		return this;	
	}
	String m_Id;
	String m_RuleKey;
	String m_Arg1;
	int m_AwardTimes;
	int m_Arg2;
	String m_ShowItem;
	String m_ShowTitle;
	String m_Award;
	String m_Title;
	int m_Orders;
	int m_LoopType;
	int m_ActivityId;
	c_sActiveItem(){
		m_Id="0";
		m_RuleKey="";
		m_Arg1="";
		m_AwardTimes=0;
		m_Arg2=0;
		m_ShowItem="";
		m_ShowTitle="";
		m_Award="";
		m_Title="";
		m_Orders=0;
		m_LoopType=0;
		m_ActivityId=0;
	}
}

/*
 * Plain record of guild fields, each defaulting to zero or an empty string, with a no-op
 * initializer.
 */
package com.jalmeno.mjdld;

class c_GuildInfo extends Object{
	int m_Id;
	int m_Rank;
	String m_Name;
	int m_Combat;
	int m_Lv;
	int m_MemberNum;
	int m_MaxMemberNum;
	int m_AskStat;
	String m_Declaration;
	public c_GuildInfo(){
		m_Id=0;
		m_Rank=0;
		m_Name="";
		m_Combat=0;
		m_Lv=0;
		m_MemberNum=0;
		m_MaxMemberNum=0;
		m_AskStat=0;
		m_Declaration="";
	}
	public final c_GuildInfo m_GuildInfo_new(){
		return this;
	}
}

/*
 * Plain data for one recruit entry: time window, single and ten-pull price, cost type and id, free
 * interval, picture and hero lists. Heros starts empty; HitStar5 starts null.
 */
package com.jalmeno.mjdld;

class c_sRecruitHero{
	String m_BeginTime;
	String m_EndTime;
	c_List30 m_HitStar5;
	int m_Price;
	int m_TenPrice;
	c_List30 m_Heros;
	String m_Pic;
	int m_Id;
	int m_ExpendType;
	int m_ExpendId;
	int m_FreeInterval;
	public c_sRecruitHero(){
		m_BeginTime="";
		m_EndTime="";
		m_HitStar5=null;
		m_Price=0;
		m_TenPrice=0;
		m_Heros=(new c_List30()).m_List_new();
		m_Pic="";
		m_Id=0;
		m_ExpendType=0;
		m_ExpendId=0;
		m_FreeInterval=0;
	}
	public final c_sRecruitHero m_sRecruitHero_new(){
		return this;
	}
}

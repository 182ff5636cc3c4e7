/*
 * Plain data holder for one mail list entry, with timing, id, title, date and type.
 */
package com.jalmeno.mjdld;

class c_sEmailItem{
	int m_StartTime=0;
	int m_tick=0;
	int m_Id=0;
	int m_Sec=0;
	String m_Title="";
	String m_Date="";
	int m_Type=0;
	public final c_sEmailItem m_sEmailItem_new(){
		return this;
	}
}

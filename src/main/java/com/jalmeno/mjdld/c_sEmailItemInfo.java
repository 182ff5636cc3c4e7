/*
 * Plain data holder for one mail's full text, effects string and seconds value.
 */
package com.jalmeno.mjdld;

class c_sEmailItemInfo{
	int m_Id=0;
	String m_Title="";
	String m_Date="";
	String m_Content="";
	String m_Effects="";
	int m_Sec=0;
	public final c_sEmailItemInfo m_sEmailItemInfo_new(){
		return this;
	}
}

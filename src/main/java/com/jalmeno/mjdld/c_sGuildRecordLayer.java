/*
 * Layer subclass for one guild log row: time, type, name and two string parameters.
 */
package com.jalmeno.mjdld;

class c_sGuildRecordLayer extends c_sLayer{
	String m_time="";
	int m_type=0;
	String m_name="";
	String m_para1="";
	String m_para2="";
	public final c_sGuildRecordLayer m_sGuildRecordLayer_new(){
		super.m_sLayer_new();
		return this;
	}
}

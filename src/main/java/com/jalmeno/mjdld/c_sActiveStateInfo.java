/*
 * Progress record for an activity entry: current and claimed counts, an id and a date string.
 */
package com.jalmeno.mjdld;

class c_sActiveStateInfo{
	public final c_sActiveStateInfo m_sActiveStateInfo_new(){
		return this;	
	}
	int m_curr_times;
	int m_get_times;
	String m_id;
	String m_date_str;
	c_sActiveStateInfo(){
		m_curr_times=0;
		m_get_times=0;
		m_id="";
		m_date_str="";
	}
}

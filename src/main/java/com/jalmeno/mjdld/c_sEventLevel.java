/*
 * Plain data holder for one event level: times, id, name, icon, difficulty, award and battle id.
 */
package com.jalmeno.mjdld;

class c_sEventLevel{
	int m_times=0;
	int m_id=0;
	String m_name="";
	int m_icon=0;
	int m_difficulty=0;
	String m_award="";
	int m_battleid=0;
	public final c_sEventLevel m_sEventLevel_new(){
		return this;
	}
}

/*
 * Plain record of one rob log entry: player level, name, fight value and hero id, item star and
 * name, chip index and id, entry id, log id and time. Values start at zero or empty.
 */
package com.jalmeno.mjdld;

class c_sRobMessage{
	int m_player_lv;
	String m_player_name;
	int m_player_fightval;
	int m_player_heroid;
	int m_itemstar;
	String m_itemname;
	int m_chipidx;
	int m_id;
	int m_chipid;
	int m_log_id;
	int m_log_time;
	int m_player_id;
	public c_sRobMessage(){
		m_player_lv=0;
		m_player_name="";
		m_player_fightval=0;
		m_player_heroid=0;
		m_itemstar=0;
		m_itemname="";
		m_chipidx=0;
		m_id=0;
		m_chipid=0;
		m_log_id=0;
		m_log_time=0;
		m_player_id=0;
	}
	public final c_sRobMessage m_sRobMessage_new(){
		return this;
	}
}

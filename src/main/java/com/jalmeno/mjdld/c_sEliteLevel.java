/*
 * Plain data holder for one elite level; the award defaults to "0" rather than empty.
 */
package com.jalmeno.mjdld;

class c_sEliteLevel{
	int m_depend=0;
	int m_chapterid=0;
	String m_name="";
	int m_id=0;
	int m_ap=0;
	int m_soul=0;
	int m_coin=0;
	String m_award="0";
	int m_battleid=0;
	public final c_sEliteLevel m_sEliteLevel_new(){
		return this;
	}
}

/*
 * Plain record of an id, level, text cost and stone count.
 */
package com.jalmeno.mjdld;

//CLASS: sUnchain
class c_sUnchain{
	int m_id;
	int m_need_lv;
	String m_need_expend;
	int m_need_stone;
	public final c_sUnchain m_sUnchain_new(){
		m_id=0;
		m_need_lv=0;
		m_need_expend="";
		m_need_stone=0;
		return this;
	}
}

/*
 * Layer subclass for one guild ranking row; its init method runs the c_sLayer init first.
 */
package com.jalmeno.mjdld;

class c_sGuildRankLayer extends c_sLayer{
	int m_id=0;
	int m_rank=0;
	String m_name="";
	int m_fightval=0;
	String m_leadname="";
	int m_num=0;
	int m_maxnum=0;
	int m_vip=0;
	public final c_sGuildRankLayer m_sGuildRankLayer_new(){
		super.m_sLayer_new();
		return this;
	}
}

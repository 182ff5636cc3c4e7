/*
 * Layer subclass carrying one guild member's display values. m_sGuildMemberLayer_new runs the
 * c_sLayer setup through m_sLayer_new before returning this.
 */
package com.jalmeno.mjdld;

//================帮派相关================Begin
class c_sGuildMemberLayer extends c_sLayer{
	String m_name="";
	int m_lv=0;
	int m_post=0;
	int m_fightval=0;
	int m_dontotal=0;
	int m_dontoday=0;
	int m_lastlogin=0;
	int m_epgived=0;//每日Ep发放标识
	int m_id=0;
	int m_gmember_onlyid=0;
	int m_vip=0;
	public final c_sGuildMemberLayer m_sGuildMemberLayer_new(){
		super.m_sLayer_new();
		return this;
	}
}

/*
 * Layer subclass for one player row; m_time defaults to "0" rather than empty.
 */
package com.jalmeno.mjdld;

class c_sGuildReviewLayer extends c_sLayer{
	String m_name="";
	int m_lv=0;
	int m_fightval=0;
	String m_time="0";//离上次登陆时间
	int m_id=0;//PlayerId
	public final c_sGuildReviewLayer m_sGuildReviewLayer_new(){
		super.m_sLayer_new();
		return this;
	}
}

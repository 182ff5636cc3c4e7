/*
 * Plain record holding a time string, a guild name and a guild id.
 */
package com.jalmeno.mjdld;

class c_sGuildInvite{
	String m_DateTime="";	//时间
	String m_GuildName="";
	int m_Id=0;				//帮派id
	public final c_sGuildInvite m_sGuildInvite_new(){
		return this;
	}
}

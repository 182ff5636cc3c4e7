/*
 * Holds four integer values, all zero until assigned, since the constructor sets nothing.
 */
package com.jalmeno.mjdld;

class c_PlayerDonateCfg
{
	int m_Id = 0;
	int m_Coin = 0;
	int m_Gold = 0;
	int m_AwardExp = 0;
	
	public final c_PlayerDonateCfg m_PlayerDonateCfg_new(){
		return this;
	}
}

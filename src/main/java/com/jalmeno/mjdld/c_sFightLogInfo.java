/*
 * Mutable record of one fight's report: chapter, copy and map ids, three log strings, experience
 * and coin rewards, monster and award lists, opponent details and boss health figures. p_ClearInfo
 * resets it in place, so the same instance can be reused for the next fight.
 */
package com.jalmeno.mjdld;

class c_sFightLogInfo{
	int m_logtype=1;
	int m_chapterid=0;
	int m_copyid=0;
	int m_level=0;
	int m_battleid=0;
	int m_mapid=0;
	/**
	 * Fixed three-slot array; p_ClearInfo blanks each slot rather than allocating a new array.
	 */
	String[] m_log=bb_std_lang.stringArray(3);
	int m_exp=0;
	String m_effect="";
	String m_effects="";
	c_List30 m_monsters=(new c_List30()).m_List_new();
	int m_coin=0;
	String m_getaward="";
	c_List12 m_award=(new c_List12()).m_List_new();
	int m_chipid=0;
	int m_messages=0;
	int m_isget=0;
	int m_rid=0;
	int m_iswin=0;
	int m_rank=0;
	int m_prestige=0;
	int m_pvpstreak=0;
	int m_bosshpcount=0;
	int m_bosshp=0;
	int m_bossmaxhpcount=0;
	int m_bossmaxhp=0;
	int m_bossid=0;
	int m_reporttype=0;
	String m_playername="";
	int m_isrobot=0;
	int m_playerid=0;
	public final c_sFightLogInfo m_sFightLogInfo_new(){
		return this;
	}
	/**
	 * Resets every field to its declared default. This includes m_logtype back to 1 rather than 0.
	 * Both lists are emptied in place, so anything already holding them sees them cleared. Always
	 * returns 0.
	 */
	public final int p_ClearInfo(){
		this.m_logtype=1;
		this.m_chapterid=0;
		this.m_copyid=0;
		this.m_level=0;
		this.m_battleid=0;
		this.m_mapid=0;
		for(int i=0;i<bb_std_lang.length(this.m_log);i=i+1){
			this.m_log[i]="";
		}
		this.m_exp=0;
		this.m_effect="";
		this.m_effects="";
		this.m_messages=0;
		this.m_iswin=0;
		this.m_monsters.p_Clear2();
		this.m_coin=0;
		this.m_getaward="";
		this.m_award.p_Clear2();
		this.m_chipid=0;
		this.m_playerid=0;
		this.m_playername="";
		this.m_isrobot=0;
		this.m_isget=0;
		this.m_rid=0;
		this.m_bossid=0;
		this.m_bosshp=0;
		this.m_bosshpcount=0;
		this.m_bossmaxhp=0;
		this.m_bossmaxhpcount=0;
		this.m_prestige=0;
		this.m_pvpstreak=0;
		this.m_rank=0;
		this.m_reporttype=0;
		return 0;
	}
}

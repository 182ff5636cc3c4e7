/*
 * Plain record of world-boss settings: open and close times, prices, increments, limits, a
 * cooldown and its price, kill-award text and a battle id. m_sWorldBoss_new creates the three maps
 * empty, so they are not null after it runs.
 */
package com.jalmeno.mjdld;

//CLASS: sWorldBoss
class c_sWorldBoss{
	int m_opentime;
	int m_closetime;
	c_IntMap30 m_rates;
	int m_coin_price;
	int m_gold_price;
	int m_coin_addval;
	int m_gold_addval;
	int m_coin_toplimit;
	int m_gold_toplimit;
	int m_battle_cd;
	int m_clear_cd_price;
	c_IntMap70 m_winaward;
	c_IntMap70 m_loseaward;
	String m_dragon_kill_award;
	int m_battleid;
	public final c_sWorldBoss m_sWorldBoss_new(){
		m_opentime=0;
		m_closetime=0;
		m_rates=new c_IntMap30().m_IntMap_new();
		m_coin_price=0;
		m_gold_price=0;
		m_coin_addval=0;
		m_gold_addval=0;
		m_coin_toplimit=0;
		m_gold_toplimit=0;
		m_battle_cd=0;
		m_clear_cd_price=0;
		m_dragon_kill_award="";
		m_battleid=0;
		m_winaward=new c_IntMap70().m_IntMap_new();
		m_loseaward=new c_IntMap70().m_IntMap_new();
		return this;
	}
}

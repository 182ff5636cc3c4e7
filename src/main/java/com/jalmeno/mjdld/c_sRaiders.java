/*
 * Settings record of thirteen integer fields plus two c_IntMap7 maps, one for battle scene ids and
 * one for treasure fragment ids. The constructor sets the integers to zero and creates both maps
 * empty. m_sRaiders_new only returns the instance, so each field keeps its default until something
 * assigns it.
 */
package com.jalmeno.mjdld;

class c_sRaiders{
	int m_warfree_item;
	int m_warfree_price;
	int m_warfree_time;
	int m_expend_ep;
	int m_opentime;
	int m_closetime;
	int m_playernum;
	int m_lognum;
	int m_explvarg;
	int m_randomawardid;
	int m_lvcoin_id;
	int m_refreshminlv;
	int m_refreshmaxlv;
	c_IntMap7 m_battle_sceneid;
	c_IntMap7 m_treasurefragmentids;
	public c_sRaiders(){
		m_warfree_item=0;
		m_warfree_price=0;
		m_warfree_time=0;
		m_expend_ep=0;
		m_opentime=0;
		m_closetime=0;
		m_playernum=0;
		m_lognum=0;
		m_explvarg=0;
		m_randomawardid=0;
		m_lvcoin_id=0;
		m_refreshminlv=0;
		m_refreshmaxlv=0;
		m_battle_sceneid=(new c_IntMap7()).m_IntMap_new();
		m_treasurefragmentids=(new c_IntMap7()).m_IntMap_new();
	}
	public final c_sRaiders m_sRaiders_new(){
		return this;
	}
}

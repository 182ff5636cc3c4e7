/*
 * Layer subclass for one guild shop entry with price, award string, id and purchase limits.
 */
package com.jalmeno.mjdld;

class c_sGuildShopItemLayer extends c_sLayer{
	int m_buytime=0;//购买总上限
	int m_buytoday=0;//每日购买
	int m_price=0;
	String m_award="";//奖励物品
	int m_id=0;//id
	public final c_sGuildShopItemLayer m_sGuildShopItemLayer_new(){
		super.m_sLayer_new();
		return this;
	}
}

/*
 * Flat shop entry with id, goods string, prices and int flags, all zero or empty by default; its
 * initializer returns the instance unchanged.
 */
package com.jalmeno.mjdld;

class c_sJadeShopItem{
	int m_Id;
	String m_Goods;
	int m_IsBuy;
	int m_Price;
	int m_DisPrice;
	int m_IsPrecious;
	int m_IsRecommend;
	public c_sJadeShopItem(){
		m_Id=0;
		m_Goods="";
		m_IsBuy=0;
		m_Price=0;
		m_DisPrice=0;
		m_IsPrecious=0;
		m_IsRecommend=0;
	}
	public final c_sJadeShopItem m_sJadeShopItem_new(){
		return this;
	}
}

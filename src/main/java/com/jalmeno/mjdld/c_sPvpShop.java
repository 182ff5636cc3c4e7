/*
 * Record of an award string, a price, a buy count and an id, all zero or empty initially.
 */
package com.jalmeno.mjdld;

class c_sPvpShop {
	String m_award;
	int m_price;
	int m_buynum;
	int m_id;
	public c_sPvpShop(){
		m_award="";
		m_price=0;
		m_buynum=0;
		m_id=0;
	}
	public final c_sPvpShop m_sPvpShop_new(){
		return this;
	}
}

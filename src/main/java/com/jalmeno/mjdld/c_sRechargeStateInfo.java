/*
 * Record of a recharge coin amount and a time; p_IAPItemUpdate treats a matching coin with a
 * non-zero time as an earlier purchase.
 */
package com.jalmeno.mjdld;

class c_sRechargeStateInfo{
	int m_coin;
	int m_time;
	public c_sRechargeStateInfo(){
		m_coin=0;
		m_time=0;
	}
	public final c_sRechargeStateInfo m_sRechargeStateInfo_new(){
		return this;
	}
}

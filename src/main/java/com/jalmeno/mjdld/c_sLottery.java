/*
 * Holds a lottery entry: an id with common, senior and lasting weights.
 */
package com.jalmeno.mjdld;

class c_sLottery{
	int m_id=0;
	int m_commonweight=0;
	int m_seniorweight=0;
	int m_lastingweight=0;
	public c_sLottery m_sLottery_new(){
		return this;
	}
}

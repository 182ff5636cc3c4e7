/*
 * Record of a rank range from min to max, with coin and pre values.
 */
package com.jalmeno.mjdld;

class c_sHeroRankAwards{
	int m_MinRank=0;
	int m_MaxRank=0;
	int m_coin=0;
	int m_pre=0;
	public final c_sHeroRankAwards m_sHeroRankAwards_new(){
		return this;
	}
}
